/*
 * Handles the activate button on Login: checks the typed account, then, with a network, starts the
 * activation timer and sends an activation request over a server connection that Login keeps
 * across clicks.
 */
package com.ralvotec.ui.login;

import android.view.View;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;

final class LoginActivateListener implements View.OnClickListener {
	final Login login;

	LoginActivateListener(Login login) {
		this.login = login;
	}

	public final void onClick(View view) {
		login.account = login.accountInput.getText().toString();
		if (!Login.isValidAccount(login.account)) {
			Toast.makeText(this.login.getApplicationContext(), "您输入的帐号错误，请重新输入！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (ESchoolApplication.isNetworkConnected()) {
			this.login.activateTimer.start();
			try {
				// The connection is built once and reused; the call to a with messageListener and
				// serviceProxy runs only together with that first creation.
				if (login.serverConnection == null) {
					login.serverConnection = Login
							.initServerConnection();
					login.serverConnection.a(
							login.messageListener, login.serviceProxy);
				}
				Login.sendActivateRequest(login.serverConnection,
						login.account);
			} catch (Exception e) {
				Toast.makeText(
						this.login.getApplicationContext(),
						String.format("激活失败！(%s)",
								new Object[] { e.getMessage() }), Toast.LENGTH_SHORT)
						.show();
				// On failure the button label and enabled state are restored so the user can try
				// again.
				this.login.activateText.setText("激活E校通");
				this.login.activateText.setEnabled(true);
			}
		} else {
			String msg = this.login.getResources().getString(
					R.string.msg_no_network);
			Toast.makeText(this.login.getApplicationContext(), msg,
					Toast.LENGTH_SHORT).show();
		}
	}
}
