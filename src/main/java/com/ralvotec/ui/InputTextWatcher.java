/*
 * Keeps the chat footer mode button in step with the input box. After each change, a non-empty box
 * sets panelMode 2 and the chat_footer background. An empty box sets panelMode 0 and the audio
 * background.
 */
package com.ralvotec.ui;

import android.text.Editable;
import android.text.TextWatcher;
import com.ralvotec.R;

final class InputTextWatcher implements TextWatcher {

	public final void afterTextChanged(Editable editable) {
	}

	public final void beforeTextChanged(CharSequence s, int i, int j, int k) {
	}

	public final void onTextChanged(CharSequence s, int i, int j, int k) {
		// Reads the edit box itself rather than the sequence passed to this callback.
		if (chatActivity.inputEdit.getText().toString().length() > 0) {
			chatActivity.panelMode = 2;
			chatActivity.modeButton.setBackgroundResource(R.drawable.chat_footer_r1_c6);
		} else {
			chatActivity.panelMode = 0;
			chatActivity.modeButton.setBackgroundResource(R.drawable.sned_audio_bg);
		}
	}

	final ChatActivity chatActivity;

	InputTextWatcher(ChatActivity activity) {
		chatActivity = activity;
	}
}
