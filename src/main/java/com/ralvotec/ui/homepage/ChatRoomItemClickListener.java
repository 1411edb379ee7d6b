/*
 * Handles a tap on a class row: it highlights the row in the adapter and opens the contact picker
 * for that class's contacts, expecting a result with request code 1. The tapped index is stored in
 * ChatRoom.groupIndex before the picker starts, along with the current sessionData passed in the
 * bundle.
 */
package com.ralvotec.ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvotec.ui.contact.ContactListViewSelectWithFilterActivity;

import java.io.Serializable;

final class ChatRoomItemClickListener implements AdapterView.OnItemClickListener {
    /** The host. */
    final ChatRoom chatRoom;
    
    /**
     * Instantiates a new chat room item click listener.
     * 
     * @param host the host
     */
    ChatRoomItemClickListener(final ChatRoom host) {
        super();
        this.chatRoom = host;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, 
            final View view, final int position, final long id) {
        this.chatRoom.adapter.setSelectedPosition(position);
        // Invalidating the data set makes the list rebuild its rows, so the new highlight appears.
        this.chatRoom.adapter.notifyDataSetInvalidated();
        Intent intent = new Intent(
                this.chatRoom, 
                ContactListViewSelectWithFilterActivity.class);
        Bundle bundle = new Bundle();
        // groupedContacts is indexed by the same position as the adapter rows, and the entry must
        // be Serializable at runtime or this cast throws.
        bundle.putSerializable("ContactsList", 
                (Serializable) this.chatRoom.groupedContacts.get(position));
        bundle.putSerializable("bundle_key_chat_session_manager_data", 
                this.chatRoom.sessionData);
        
        this.chatRoom.groupIndex = position;
            
        intent.putExtras(bundle);
        // Request code 1 is what the result for this picker comes back with.
        this.chatRoom.startActivityForResult(intent, 1);
    }
}
