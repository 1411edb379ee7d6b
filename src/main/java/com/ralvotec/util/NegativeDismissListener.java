/*
 * Dialog button handler that only dismisses the dialog; showDownloadDialogPositive uses it for the
 * "no" button.
 */
package com.ralvotec.util;

import android.content.DialogInterface;

final class NegativeDismissListener implements DialogInterface.OnClickListener {
	final DownloadDialog owner;

	NegativeDismissListener(DownloadDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
