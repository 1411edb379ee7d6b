/*
 * Turns message codes sent to the chat screen into list refreshes, pull-down view notifications
 * and the sending of finished voice recordings.
 */
package com.ralvotec.ui;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralvotec.data.chat.ContentType;
import com.ralvotec.util.ToastUtil;

class ChatMessageHandler extends Handler {

ChatMessageHandler(ChatActivity activity) {
	chatActivity = activity;
}

public void handleMessage(Message msg) {
	String s1;
	int i;
	// Codes 1 and 2 refresh the adapter and then end the refresh or load-more animation. Code 3
	// ends a refresh without reloading. Any other code not listed does nothing.
	switch (msg.what) {
			case 0:
			chatActivity.pullDownView.notifyDidLoad();
					break;

				case 1:
			chatActivity.chatAdapter.notifyDataSetChanged();
			chatActivity.pullDownView.notifyDidRefresh();
					break;

				case 2:
			chatActivity.chatAdapter.notifyDataSetChanged();
			chatActivity.pullDownView.notifyDidMore();
					break;

				case 3:
			chatActivity.pullDownView.notifyDidRefresh();
					break;

				case 5:
			chatActivity.chatAdapter.notifyDataSetChanged();
					return;

				case 6:
			String s2 = msg.getData().getString("msg_audio_remote_url");
			i = msg.getData().getInt("msg_audio_length");
			// The length is in milliseconds. Under 1000 only shows a toast. Otherwise, a non-null
			// URL is sent with whole seconds as its duration, e.g. 3500 gives "3".
			if (i < 1000) {
				ToastUtil.show(chatActivity, "录制的语音过短，请重新录音。");
					} else if (s2 != null) {
						chatActivity.logSendEvent(ContentType.voice);
						Uri uri = Uri.parse(s2);
						s1 = (new StringBuilder()).append(i / 1000).toString();
						chatActivity.sendMedia(chatActivity.messageType, uri, ContentType.voice, s1);
					}
			// This log runs for every code 6 message, whether or not it was sent.
			Log.d("ChatActivity", (new StringBuilder("音频文件长度：")).append(i).append("s").toString());
			return;

				default:
					return;
	}
}

final ChatActivity chatActivity;
}
