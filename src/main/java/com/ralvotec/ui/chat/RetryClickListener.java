/*
 * Sends a tap on the retry control to the same bubble click handling as a tap on the bubble
 * itself, with the bubble's activity.
 */
package com.ralvotec.ui.chat;

import android.view.View;

/**
 * 重试按钮点击监听器
 */
final class RetryClickListener implements View.OnClickListener {
        /** 气泡视图 */
        final ChatBubbleView bubbleView;
        
        /**
         * 构造函数
         * @param bubbleView 气泡视图
         */
        RetryClickListener(ChatBubbleView bubbleView) {
            this.bubbleView = bubbleView;
        }
        
        @Override
        public final void onClick(View view) {
            bubbleView.handleBubbleClick(bubbleView.activity);
        }
    }
