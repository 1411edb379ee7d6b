/*
 * Click listener for Login; the clicked view is not inspected, so every view it is attached to
 * triggers the same call.
 */
package com.ralvotec.ui.login;

import android.view.View;

/**
 * Calls Login.startResetPassword with an empty string.
 */
final class LoginForgetListener implements View.OnClickListener {
	final Login login;

	LoginForgetListener(Login login) {
		this.login = login;
	}

	public final void onClick(View view) {
		login.startResetPassword("");
	}
}
