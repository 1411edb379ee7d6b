/*
 * Shows Login's password-retrieval outcome: what 2 toasts that getting the password failed, what 3
 * that the new password was sent by SMS; other codes do nothing.
 */
package com.ralvotec.ui.login;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class LoginMessageHandler extends Handler {
	final Login login;

	LoginMessageHandler(Login login) {
		this.login = login;
	}

	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 2:
			Toast.makeText(this.login.getApplicationContext(), "获取密码失败。",
					Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(this.login.getApplicationContext(),
					"您的新密码已经通过手机短信发出，请注意查收。", Toast.LENGTH_SHORT).show();
		}

	}
}
