/*
 * Handles the resend control. It checks the activity's service connection first, and only when
 * connected shows the resend dialog for this bubble's message.
 */
package com.ralvotec.ui.chat;

import android.view.View;

import com.ralvotec.util.ToastUtil;

/**
 * 重新发送按钮点击监听器
 */
final class ResendClickListener implements View.OnClickListener {
    /** 气泡视图 */
    final ChatBubbleView bubbleView;
    
    /**
     * 构造函数
     * @param bubbleView 气泡视图
     */
    ResendClickListener(ChatBubbleView bubbleView) {
        this.bubbleView = bubbleView;
    }
    
    @Override
    public final void onClick(View view) {
        if (!bubbleView.activity.isServiceConnected()) {
            ToastUtil.show(bubbleView.context, "连接已经断开，请检查网络");
            // When disconnected, a toast asks the user to check the network and no dialog appears.
            return;
        }
        bubbleView.showResendDialog(bubbleView.chatData, bubbleView.activity);
    }
}
