package com.ralvotec.ui.wxclient;

import android.view.View;

/**
 * Any click on the attached view closes the class space.
 */
final class ClassSpaceClickListener implements View.OnClickListener {
	ClassSpaceClickListener(ClassSpaceActivity activity) {
		this.activity = activity;
	}

	private ClassSpaceActivity activity;
	
	@Override
	public void onClick(View v) {
		ClassSpaceActivity.finishWithAnimation(activity);
	}
}
