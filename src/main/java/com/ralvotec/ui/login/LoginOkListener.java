package com.ralvotec.ui.login;

import android.view.View;

/**
 * Hands the click to Login.access$1800.
 */
final class LoginOkListener implements View.OnClickListener {
	final Login login;

	LoginOkListener(Login login) {
		this.login = login;
	}

	public final void onClick(View view) {
		Login.access$1800(login);
	}
}
