/*
 * Opens a video URL in whichever installed app handles video views, started from the stored
 * context.
 */
package com.ralvotec.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 用系统播放器播放视频
 */
public final class VideoLauncher {
	private final Context context;

	public VideoLauncher(Context context) {
		this.context = context;
	}

	public final void play(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), "video/*");
		// NEW_TASK lets the stored context be a non-activity context, such as the application,
		// start the player.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
