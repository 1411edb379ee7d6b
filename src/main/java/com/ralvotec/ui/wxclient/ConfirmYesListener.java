/*
 * Starts the Logout screen with KEY_MODEL set to 3, then finishes the confirmation activity so it
 * is not left on the back stack.
 */
package com.ralvotec.ui.wxclient;

import android.content.Intent;
import android.view.View;

import com.ralvotec.ui.login.Logout;

/**
 * 确认退出：退出登录后回到登录界面
 */
final class ConfirmYesListener implements View.OnClickListener {

	final LogoutConfirm activity;

	ConfirmYesListener(LogoutConfirm activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, Logout.class);
		intent.putExtra("KEY_MODEL", 3);
		activity.startActivity(intent);
		activity.finish();
	}
}
