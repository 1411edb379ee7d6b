/*
 * Touch listener for the container's web view; the only events it claims are touch-downs while
 * touchLocked is set.
 */
package com.ralvotec.ui.webapp;

import android.view.MotionEvent;
import android.view.View;

final class WebTouchListener implements View.OnTouchListener {
	final CommonHtml5ContainerActivity activity;

	WebTouchListener(CommonHtml5ContainerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			if(this.activity.touchLocked) {
				return true;
			}
		}
		// When touch is not locked, ACTION_DOWN falls through to this case, so both down and up
		// request focus; returning false lets the WebView handle the event itself.
		case MotionEvent.ACTION_UP: {
			if(!v.hasFocus()) {
				v.requestFocus();
			}
		}
		}
		return false;
	}
}
