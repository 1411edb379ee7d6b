package com.ralvotec.ui.homepage;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Bound to one class row. Checking selects the whole group and unchecking clears it. It also fires
 * when getView changes the box state in code.
 */
final class ChatRoomCheckListener implements CompoundButton.OnCheckedChangeListener {
    /** 当前的班级项. */
    private final int position;
    /** The holder. */
    private final ClassViewHolder holder;
    
    /** The adapter. */
    final ChatRoomClassAdapter adapter;
    
    /**
     * Instantiates a new chat room check listener.
     * 
     * @param classadapter the classadapter
     * @param viewHolder the view holder
     * @param itemIndex the item index
     */
    ChatRoomCheckListener(final ChatRoomClassAdapter classadapter,
            final ClassViewHolder viewHolder,
            final int itemIndex) {
        this.adapter = classadapter;
        this.holder = viewHolder;
        this.position = itemIndex;
    }
    
    @Override
    public final void onCheckedChanged(
            final CompoundButton buttonView, final boolean isChecked) {
        // Checking shows "全选". Unchecking hides the count text even if some members were selected.
        if (isChecked) {
            this.holder.countText.setVisibility(View.VISIBLE);
            this.holder.countText.setText("全选");
            ChatRoom.setGroupSelected(this.adapter.chatRoom, this.position, true);
        } else {
            this.holder.countText.setVisibility(View.GONE);
            ChatRoom.setGroupSelected(this.adapter.chatRoom, this.position, false);
        }
    }
}
