/*
 * Back-button listener for the about screen that closes it through exitActivity, so the button
 * uses the same exit animation as the system back key.
 */
package com.ralvotec.ui.setting;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final AboutMeView aboutMeView;

	BackClickListener(AboutMeView view) {
		aboutMeView = view;
	}

	@Override
	public final void onClick(View v) {
		aboutMeView.exitActivity();
	}
}
