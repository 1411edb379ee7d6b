package com.ralvotec.ui.login;

import android.view.View;

/**
 * Calls Login.access$2000 with an empty string.
 */
final class LoginForgetListener implements View.OnClickListener {
	final Login login;

	LoginForgetListener(Login login) {
		this.login = login;
	}

	public final void onClick(View view) {
		Login.access$2000(login, "");
	}
}
