/*
 * Opens a URL with an ACTION_VIEW intent from the stored Context; the NEW_TASK flag lets this
 * start from a non-Activity Context.
 */
package com.ralvotec.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 用浏览器打开Flash视频页面
 */
public final class FlashLauncher {
	private final Context context;

	public FlashLauncher(Context context) {
		this.context = context;
	}

	public final void open(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
