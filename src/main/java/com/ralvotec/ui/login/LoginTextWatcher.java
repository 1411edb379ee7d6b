/*
 * Clears login.oldPassword as soon as the watched text differs from it. Once it is null, equals
 * never matches again, so it stays null even if the original text is typed back.
 */
package com.ralvotec.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 监听登录密码输入框变化的监听器
 */
final class LoginTextWatcher implements TextWatcher {
    final Login login;

    LoginTextWatcher(Login login) {
        this.login = login;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // 如果输入内容跟原来不一致了，清除它
        if (!s.toString().equals(login.oldPassword)) {
            login.oldPassword = null;
        }
    }
}
