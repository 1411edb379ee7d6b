/*
 * Listener attached to the feedback submit button; it keeps the owning FeedbackView, and its
 * onClick performs no action.
 */
package com.ralvotec.ui.setting;

import android.view.View;

final class FeedbackSubmitListener implements View.OnClickListener{
	
	final FeedbackView feedbackView;
	
	FeedbackSubmitListener(FeedbackView view) {
		feedbackView = view;
	}

	@Override
	public final void onClick(View v) {
	}

}
