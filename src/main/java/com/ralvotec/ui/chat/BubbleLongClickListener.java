package com.ralvotec.ui.chat;

import android.view.View;

/**
 * 气泡长按监听器
 */
final class BubbleLongClickListener implements View.OnLongClickListener {
        /** 气泡视图 */
        final ChatBubbleView bubbleView;
        
        /**
         * 构造函数
         * @param bubbleView 气泡视图
         */
        BubbleLongClickListener(ChatBubbleView bubbleView) {
            this.bubbleView = bubbleView;
        }
        
        /**
         * Returns false, so Android still delivers a normal click when the finger lifts after the
         * long press.
         */
        @Override
        public final boolean onLongClick(View v) {
            bubbleView.showPictureMenu(bubbleView.activity);
            return true;
        }
}
