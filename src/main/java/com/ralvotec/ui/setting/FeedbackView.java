/*
 * Feedback screen that inflates its layout and connects the back and submit buttons to their
 * listeners. The listeners are created in field initializers with this activity, which works
 * because they only store the reference until a click arrives.
 */
package com.ralvotec.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralvotec.R;

public class FeedbackView extends Activity{
	
	Button submitButton;
	Button backButton;
	
	View.OnClickListener submitListener = new FeedbackSubmitListener(this);
	
	View.OnClickListener backListener = new FeedbackBackListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_view);
		
		backButton = (Button)findViewById(R.id.edit_back);
		backButton.setOnClickListener(backListener);
		
		submitButton = (Button)findViewById(R.id.feedback_submit);
		submitButton.setOnClickListener(submitListener);
	}

}
