/*
 * Drives Logout's wait dialog from posted messages: what 1 shows it, 2 dismisses it, 3 sets its
 * text from the String in obj, and other codes are ignored. The isShowing checks turn repeated 1
 * or 2 messages into no-ops.
 */
package com.ralvotec.ui.login;

import android.os.Handler;
import android.os.Message;

final class LogoutHandler extends Handler {
    final Logout logout;

    LogoutHandler(Logout logout) {
        this.logout = logout;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // 提示消息：正在退出登录
            if (!logout.waitDialog.isShowing()) {
                logout.waitDialog.show();
            }
            break;
        case 2:
            // 关闭提示消息
            if (logout.waitDialog.isShowing()) {
                logout.waitDialog.dismiss();
            }
            break;
        case 3:
            // 改变提示消息
            String label = (String) msg.obj;
            logout.waitDialog.setMessageText(label);
            break;
        default:
            break;
        }
    }
}
