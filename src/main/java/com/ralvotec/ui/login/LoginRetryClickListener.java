package com.ralvotec.ui.login;

import android.content.DialogInterface;

final class LoginRetryClickListener implements DialogInterface.OnClickListener {
    final Login login;

    LoginRetryClickListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed button is ignored; any click goes to requestPassword.
        login.requestPassword();
    }
}
