/*
 * Closes the dialog whose button was clicked, whatever the button index, and changes nothing else.
 */
package com.ralvotec.ui.wxclient;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {

	final HomeNoticeActivity activity;

	DeleteCancelListener(HomeNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
