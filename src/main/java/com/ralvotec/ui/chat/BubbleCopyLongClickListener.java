/*
 * Picks a menu from the message's content type when a chat bubble is long-pressed. Text messages
 * get the text menu and images get the picture menu.
 */
package com.ralvotec.ui.chat;

import android.view.View;

import com.ralvotec.data.chat.ContentType;

/**
 * 长按气泡复制拷贝
 */
final class BubbleCopyLongClickListener implements View.OnLongClickListener {
    /** 气泡视图 */
    final ChatBubbleView bubbleView;
    
    /**
     * 构造函数
     * @param bubbleView 气泡视图
     */
    BubbleCopyLongClickListener(ChatBubbleView bubbleView) {
        this.bubbleView = bubbleView;
    }
    
    @Override
    public final boolean onLongClick(View v) {
        if (bubbleView.chatData.contentClient.textType == ContentType.text.getCode()) {
            bubbleView.showTextMenu(bubbleView.activity);
        } else if (bubbleView.chatData.contentClient.textType == ContentType.image.getCode()) {
            bubbleView.showPictureMenu(bubbleView.activity);
        }      
        // Returns true even when neither type matched, so the long press is consumed and no click
        // follows.
        return true;
    }
}
