package com.ralvotec.ui.wxclient;

import android.view.View;

/**
 * Back button of the notice list: returns to the main page.
 */
final class BackClickListener implements View.OnClickListener {

	final HomeNoticeActivity activity;

	BackClickListener(HomeNoticeActivity activity, byte unused) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.returnToMainPage();
	}
}
