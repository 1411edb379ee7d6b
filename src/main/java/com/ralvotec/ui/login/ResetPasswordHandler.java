/*
 * Drives ResetPassword's wait dialog from posted messages: what 1 shows it if hidden, 2 dismisses
 * it if showing, and 3 replaces its text. Any other code is ignored, so repeated show or dismiss
 * messages have no effect.
 */
package com.ralvotec.ui.login;

import android.os.Handler;
import android.os.Message;

/**
 * 重置密码页面处理进度消息通知的Handler
 */
final class ResetPasswordHandler extends Handler {
    final ResetPassword resetPassword;

    ResetPasswordHandler(ResetPassword resetPassword) {
        this.resetPassword = resetPassword;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // 显示提示消息
            if (!resetPassword.waitDialog.isShowing()) {
                resetPassword.waitDialog.show();
            }
            break;
        case 2:
            // 关闭提示消息
            if (resetPassword.waitDialog.isShowing()) {
                resetPassword.waitDialog.dismiss();
            }
            break;
        case 3:
            // 改变提示消息
            String label = (String) msg.obj;
            resetPassword.waitDialog.setMessageText(label);
            break;
        default:
            break;
        }
    }
}
