/*
 * Centered dialog that shows one message line from the confirm-dialog layout.
 */
package com.ralvotec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ralvotec.R;

public final class MessageDialog extends Dialog {

	private TextView messageView;

	public MessageDialog(Context context) {
		super(context, R.style.CenterDialog);
	}

	/**
	 * messageView is only assigned in onCreate, which Dialog runs on first create or show. Calling
	 * this earlier throws NullPointerException.
	 */
	public final void setMessageText(String text) {
		messageView.setText(text);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_confirm_dialog);
		messageView = (TextView) findViewById(R.id.textView4);
	}
}
