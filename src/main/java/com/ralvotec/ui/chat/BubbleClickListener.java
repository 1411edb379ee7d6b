/*
 * Forwards a tap on a chat bubble to the bubble's own click handling, passing the activity that
 * the bubble view holds.
 */
package com.ralvotec.ui.chat;

import android.view.View;

/**
 * 气泡点击监听器
 */
final class BubbleClickListener implements View.OnClickListener {
        /** 气泡视图 */
        final ChatBubbleView bubbleView;
        
        /**
         * 构造函数
         * @param bubbleView 气泡视图
         */
        BubbleClickListener(ChatBubbleView bubbleView) {
            this.bubbleView = bubbleView;
        }
        
        @Override
        public final void onClick(View view) {
            bubbleView.handleBubbleClick(bubbleView.activity);
        }
}
