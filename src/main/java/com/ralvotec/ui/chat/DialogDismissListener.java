/*
 * Dismisses the dialog that raised the click, whichever button was pressed.
 */
package com.ralvotec.ui.chat;

import android.content.DialogInterface;

/**
 * 对话框关闭监听器
 */
final class DialogDismissListener implements DialogInterface.OnClickListener
{
    /** 气泡视图 */
    final ChatBubbleView bubbleView;
    
    /**
     * 构造函数
     * @param bubbleView 气泡视图
     */
    DialogDismissListener(ChatBubbleView bubbleView)
    {
        this.bubbleView = bubbleView;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
