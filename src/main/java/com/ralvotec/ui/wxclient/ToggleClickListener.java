/*
 * Forwards every click to the held BaseActivity's toggle method.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;

/**
 * 打开或关闭左侧菜单
 */
final class ToggleClickListener implements View.OnClickListener {

	final BaseActivity activity;

	ToggleClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.toggle();
	}
}
