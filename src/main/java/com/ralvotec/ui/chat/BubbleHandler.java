/*
 * Turns voice-player messages into UI updates for one ChatBubbleView, on the thread whose Looper
 * created it. Codes 1 and 2 animate the bubble, 3 and 4 end playback and restore the idle icon,
 * and 5 stops the player and shows an error toast.
 */
package com.ralvotec.ui.chat;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

final class BubbleHandler extends Handler
{
	BubbleHandler(ChatBubbleView chatBubbleView)
	{
		bubbleView = chatBubbleView;
	}

	final ChatBubbleView bubbleView;

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		// Only the pressed background is set, because -1 makes updateStatusIcon skip the icon
		// change.
		case 1:
			bubbleView.updateStatusIcon(-1);
			break;
		case 2:
			// obj must be an Integer frame; 0 to 2 keep the pressed look and 3 restores the idle
			// one.
			int j = ((Integer) message.obj).intValue();
			bubbleView.updateStatusIcon(j);
			break;
		case 3:
			Log.d("lihua", message.obj + " 完成");
			bubbleView.activity.getVoicePlayer().stopPlayer();
			bubbleView.updateStatusIcon(3);

			// For what 3, obj must be an Integer position. Only received rows go on to
			// playNextUnreadVoice.
			int position = ((Integer) message.obj).intValue();
			if (bubbleView.isLeft)
				bubbleView.activity.playNextUnreadVoice(position);

			break;
		case 4:
			Log.e("lihua", message.obj + " 停止");
			bubbleView.updateStatusIcon(3);
			bubbleView.activity.getVoicePlayer().stopPlayer();
			break;
		case 5:
			// For code 5, obj must be a String or this cast throws.
			Log.e("lihua", (String) message.obj);
			bubbleView.activity.getVoicePlayer().stopPlayer();
			Toast.makeText(bubbleView.activity, "语音播放时出错啦！", Toast.LENGTH_LONG).show();
			break;
		default:
		}
	}
}
