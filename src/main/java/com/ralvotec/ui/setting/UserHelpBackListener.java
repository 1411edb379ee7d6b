/*
 * Back-button listener for the help screen that only finishes it, without the custom exit
 * animation used elsewhere.
 */
package com.ralvotec.ui.setting;

import android.view.View;

final class UserHelpBackListener implements View.OnClickListener{

	final UserHelpView userHelpView;
	
	UserHelpBackListener(UserHelpView view) {
		userHelpView = view;
	}
	
	@Override
	public final void onClick(View v) {
		userHelpView.finish();
	}

}
