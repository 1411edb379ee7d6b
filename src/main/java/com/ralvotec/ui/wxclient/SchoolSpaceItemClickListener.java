/*
 * A click on any list item records a SchoolInfo event through MobclickAgent and then opens the web
 * app; the item's position is not used.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;
import android.widget.AdapterView;

import com.mobclick.android.MobclickAgent;

/**
 * 列表视图的选择
 */
final class SchoolSpaceItemClickListener implements AdapterView.OnItemClickListener {
	SchoolSpaceItemClickListener(SchoolSpaceActivity activity) {
		this.activity = activity;
	}

	private SchoolSpaceActivity activity;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MobclickAgent.onEvent(activity.activity, "SchoolInfo");
		activity.openWebApp();
	}
}
