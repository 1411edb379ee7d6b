/*
 * Click listener for Login; it ignores which view was clicked, so each view using it makes the
 * same Login call.
 */
package com.ralvotec.ui.login;

import android.view.View;

/**
 * Hands the click to Login.showForgetPasswordDialog.
 */
final class LoginOkListener implements View.OnClickListener {
	final Login login;

	LoginOkListener(Login login) {
		this.login = login;
	}

	public final void onClick(View view) {
		login.showForgetPasswordDialog();
	}
}
