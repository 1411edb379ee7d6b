package com.ralvotec.ui.login;

import com.ralvotec.ui.view.KeyboardListener;

/**
 * 监听软键盘弹出消失的监听器
 */
final class LoginCanbackScrollListener implements KeyboardListener {
    final LoginCanback loginCanback;

    LoginCanbackScrollListener(LoginCanback loginCanback) {
        this.loginCanback = loginCanback;
    }

    @Override
    public final void onKeyboardStateChanged(final int flag) {
        // Flag -3 scrolls to the offset from keyboardScrollOffsetPx and -2 back to the top; other flags
        // change nothing.
        if (-3 == flag) {
            // 系統鍵盤彈出
            loginCanback.scrollView.smoothScrollTo(0, LoginCanback
                    .keyboardScrollOffsetPx(loginCanback));
        } else if (-2 == flag) {
            // 關閉系統鍵盤
            loginCanback.scrollView.smoothScrollTo(0, 0);
        }
    }
}
