/*
 * Opens the contact detail screen for a chat bubble's sender, with a zoom transition, but only for
 * group-chat messages. It loads the sender's contact record from the cache manager's contact DAO
 * and passes it as a serializable extra.
 */
package com.ralvotec.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.MessageType;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.ui.ContactDetail;

/**
 * 联系人详情点击监听器
 */
final class ContactDetailClickListener implements View.OnClickListener {
        /** 气泡视图 */
        final ChatBubbleView bubbleView;
        
        /**
         * 构造函数
         * @param bubbleView 气泡视图
         */
        ContactDetailClickListener(ChatBubbleView bubbleView) {
            this.bubbleView = bubbleView;
        }
        
        @Override
        public final void onClick(View view) {
            // Every other message type falls through with no action. The type is compared against
            // the group-chat source-number prefix.
            if (bubbleView.chatData.type == MessageType.groupChat.getSourceNumberPrefix()) {
                String userId = bubbleView.chatData.sender.userId;
                UserInfo userData = ESchoolApplication.cacheManager.getContactDao().loadContact(userId);
                Intent mainIntent = new Intent(bubbleView.context, ContactDetail.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("contactData", userData);
                // 状态传递到下一个窗口
                mainIntent.putExtras(mBundle);
                bubbleView.context.startActivity(mainIntent);
                // Android applies the transition to the screen just launched only when it is set
                // right after startActivity.
                bubbleView.activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }
        }
}
