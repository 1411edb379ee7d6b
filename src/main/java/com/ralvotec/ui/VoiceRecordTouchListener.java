/*
 * Push-to-talk control for chat voice messages. Touch down resets the player and starts recording
 * to a new file name, reporting through the chat UI handler. Lifting the finger dismisses the
 * recording dialog. The touch is never consumed.
 */
package com.ralvotec.ui;

import android.view.MotionEvent;
import android.view.View;

final class VoiceRecordTouchListener implements android.view.View.OnTouchListener {

	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			chatActivity.voicePlayer.resetPlayer();
			String fileName = ChatActivity.buildVoiceFileName();
			chatActivity.voicePlayer.startRecord(chatActivity.uiHandler,fileName);
			break;
		case MotionEvent.ACTION_UP:
			chatActivity.voicePlayer.dismissDialog();
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		}
		return false;
	}

	final ChatActivity chatActivity;

	VoiceRecordTouchListener(ChatActivity activity) {
		chatActivity = activity;
	}
}
