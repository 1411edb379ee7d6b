/*
 * Handles the cancel button of the delete-session dialog by dismissing it; the session list and
 * the stored sessions are left untouched.
 */
package com.ralvotec.ui.wxclient.background;

import android.content.DialogInterface;

final class CancelDeleteListener implements
DialogInterface.OnClickListener {
	
	final MessageListFragment fragment;
	
	CancelDeleteListener(MessageListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
