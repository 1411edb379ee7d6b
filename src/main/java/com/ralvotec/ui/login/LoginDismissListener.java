/*
 * Dialog button listener that dismisses the dialog whose button was pressed, whichever button it
 * was.
 */
package com.ralvotec.ui.login;

import android.content.DialogInterface;

final class LoginDismissListener implements DialogInterface.OnClickListener {
	final Login login;

	LoginDismissListener(Login login) {
		this.login = login;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
