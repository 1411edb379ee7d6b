/*
 * Download handler that showDownloadDialogPositive attaches to its positive "yes" button. It
 * dismisses the dialog, shows the begin-download string through ToastUtil and enqueues url with
 * FileDownloader.
 */
package com.ralvotec.util;

import android.content.DialogInterface;

import com.ralvotec.R;

final class PositiveDownloadListener implements DialogInterface.OnClickListener {
	final DownloadDialog owner;
	private final String url;

	PositiveDownloadListener(DownloadDialog owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ToastUtil.show(owner.context, owner.context.getResources().getString(R.string.begin_download));
		new FileDownloader(owner.context).enqueueDownload(url);
	}
}
