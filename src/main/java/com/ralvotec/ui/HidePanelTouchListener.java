package com.ralvotec.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HidePanelTouchListener implements android.view.View.OnTouchListener {

	public final boolean onTouch(View view, MotionEvent event) {
		// Acts on touch down only. It hides the bottom panel and toggles the keyboard,
		// so keyboardVisible must match the real state.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (chatActivity.panelVisible) {
				chatActivity.panelVisible = false;
				chatActivity.templatePanel.setVisibility(View.GONE);
			}
			if (chatActivity.keyboardVisible) {
				InputMethodManager inputManager =
					(InputMethodManager) chatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
			break;
		}
		return false;
	}

	final ChatActivity chatActivity;

	HidePanelTouchListener(ChatActivity activity) {
		chatActivity = activity;
	}
}
