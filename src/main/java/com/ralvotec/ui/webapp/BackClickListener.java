/*
 * Click handler that closes the container activity through closeWindow, which finishes it with the
 * slide-out animation.
 */
package com.ralvotec.ui.webapp;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final CommonHtml5ContainerActivity activity;

	BackClickListener(CommonHtml5ContainerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.closeWindow();
	}
}
