/*
 * Listens for the "notice_action_update_contacts" broadcast, which carries a user id. If
 * MessageStore no longer finds that contact, each class list in ChatRoom.groupedContacts drops its
 * first entry with that id. After each removal it shows a toast with the name, refreshes the class
 * counts, redraws the adapter and collects the selected contacts again, in that order.
 */
package com.ralvotec.ui.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ralvotec.data.ContactViewData;
import com.ralvotec.store.MessageStore;

import java.util.List;

/** 接收联系人信息不存在的广播. */
final class ContactUpdateReceiver extends BroadcastReceiver {
    
    /** The host.*/
    final ChatRoom chatRoom;
    
    /**
     * Instantiates a new contact update receiver.
     * @param host the host
     */
    ContactUpdateReceiver(final ChatRoom host) {
        this.chatRoom = host;
    }

    @Override
    public final  void onReceive(final Context context, final Intent intent) {
        if ("notice_action_update_contacts".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            String targetId = bundle.getString("notice_data_update_contacts");
            // Nothing changes while the contact can still be found in MessageStore.
            if (MessageStore.findContact(targetId) == null) {
                for (List<ContactViewData> contacts : this.chatRoom.groupedContacts) {
                    for (ContactViewData item : contacts) {
                        if (item.userID.equals(targetId)) {
                            Toast.makeText(this.chatRoom, "联系人信息更新."
                                    + item.contactName + "用户已不存在。", Toast.LENGTH_LONG).show();
                            // Removal inside the for-each is followed at once by break, so the
                            // iterator is never advanced after the list has changed.
                            contacts.remove(item);
                            this.chatRoom.refreshClassCounts();
                            this.chatRoom.adapter.notifyDataSetChanged();
                            this.chatRoom.collectSelectedContacts();
                            // break leaves only the inner loop; the outer loop goes on, so a user
                            // listed in several classes is removed from each of them.
                            break;
                        }
                    }
                }
            }
        }
    }
}
