/*
 * Closes the logout confirmation screen without logging out, by finishing the activity it holds.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;

/**
 * 取消退出
 */
final class ConfirmNoListener implements View.OnClickListener {

	final LogoutConfirm activity;

	ConfirmNoListener(LogoutConfirm activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
