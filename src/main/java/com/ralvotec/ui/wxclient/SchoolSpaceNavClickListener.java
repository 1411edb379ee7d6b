/*
 * Any click on the attached view opens the web app through the school space activity.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;

final class SchoolSpaceNavClickListener implements View.OnClickListener {
	SchoolSpaceNavClickListener(SchoolSpaceActivity activity) {
		this.activity = activity;
	}

	private SchoolSpaceActivity activity;
	
	@Override
	public void onClick(View view) {
		activity.openWebApp();
	}
}
