/*
 * Belongs to one bottom tab and passes that tab's fixed index to the client's switchTab on every
 * tap.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;

/**
 * 点击底部选项卡切换页面
 */
final class IndexClickListener implements View.OnClickListener {

	final ESchoolClient client;

	private final int index;

	IndexClickListener(ESchoolClient client, int index) {
		this.client = client;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		client.switchTab(index);
	}
}
