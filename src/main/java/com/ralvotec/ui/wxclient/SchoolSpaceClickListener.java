/*
 * Each click on the attached view is forwarded to the school space activity's handleActionClick.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;

final class SchoolSpaceClickListener implements View.OnClickListener {
	SchoolSpaceClickListener(SchoolSpaceActivity activity) {
		this.activity = activity;
	}

	private SchoolSpaceActivity activity;
	
	@Override
	public void onClick(View view) {
		activity.handleActionClick();
	}
}
