/*
 * Back-button listener for the feedback screen; it only calls finish and sets no custom exit
 * animation, unlike the about screen.
 */
package com.ralvotec.ui.setting;

import android.view.View;

final class FeedbackBackListener implements View.OnClickListener{

	final FeedbackView feedbackView;
	
	FeedbackBackListener(FeedbackView view) {
		feedbackView = view;
	}
	
	@Override
	public final void onClick(View v) {
		feedbackView.finish();
	}
	

}
