/*
 * Hands a URL to the system DownloadManager, allowing Wi-Fi or mobile transfer and hiding the
 * entry from the downloads UI.
 */
package com.ralvotec.util;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

/**
 * {@code FileDownloader}用于下载文件
 * <span style="border:1px solid rgb(221, 221, 221); ">public void
 * <strong>enqueueDownload</strong>(String fileUrl);</span>是将下载事件添加到消息队列中。
 */
public final class FileDownloader {
	private Context context;

	public FileDownloader(Context context) {
		this.context = context;
	}

	@SuppressLint("NewApi")
	public final void enqueueDownload(String apkUrl) {
		DownloadManager mgr = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		Uri uri = Uri.parse(apkUrl);
		// The Request constructor accepts only http and https URIs and throws
		// IllegalArgumentException for any other scheme.
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
				| DownloadManager.Request.NETWORK_MOBILE);
		request.setVisibleInDownloadsUi(false);
		mgr.enqueue(request);
	}
}
