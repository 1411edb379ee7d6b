/*
 * Handles the picture button in a chat. It hides the soft keyboard and shows the take-photo popup.
 * It then logs an analytics event labelled Chat or GroupChat, found by comparing the session type
 * with each message type's source number prefix.
 */
package com.ralvotec.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.TerminalType;

final class PictureClickListener implements android.view.View.OnClickListener {

	public final void onClick(View view) {
		InputMethodManager inputManager =
			(InputMethodManager) chatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden before showTakePhotoPopup runs.
		inputManager.hideSoftInputFromWindow(chatActivity.inputEdit.getWindowToken(), 0);
		if (ChatActivity.currentSession.type == MessageType.ptp.getSourceNumberPrefix()
			&& chatActivity.contact != null && chatActivity.contact.termType.equals(TerminalType.sms.getCode())) {
		}
		chatActivity.showTakePhotoPopup();
		// Sessions of any other type log no event.
		if (ChatActivity.currentSession.type == MessageType.ptp.getSourceNumberPrefix()) {
			// MobclickAgent.onEvent records a named event with a label for the analytics service.
			MobclickAgent.onEvent(chatActivity, "Chat", "Picture");
		} else if (ChatActivity.currentSession.type == MessageType.groupChat.getSourceNumberPrefix()) {
			MobclickAgent.onEvent(chatActivity, "GroupChat", "Picture");
		}
	}

	final ChatActivity chatActivity;

	PictureClickListener(ChatActivity activity) {
		chatActivity = activity;
	}
}
