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
         * Returns true, so the long press is consumed and no normal click follows when the finger
         * lifts.
         */
        @Override
        public final boolean onLongClick(View v) {
            bubbleView.showPictureMenu(bubbleView.activity);
            return true;
        }
}
