/*
 * On confirm, sends the edited text back to the caller as an OK result, along with the screen's
 * position, action code and action id, then closes the screen.
 */
package com.ralvotec.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

final class ChatInfoEditConfirmListener implements View.OnClickListener {
	ChatInfoEditConfirmListener(ChatInfoEdit edit, EditText input) {
		this.edit = edit;
		this.input = input;
	}

	final ChatInfoEdit edit;
	private final EditText input;

	@Override
	public final void onClick(View v) {
		// The launching intent is reused, so its original extras go back together with the new
		// keys.
		Intent intent = edit.getIntent();
		intent.putExtra("KEY_POSITION", edit.position);
		intent.putExtra("KEY_ACTION_CODE", edit.actionCode);
		intent.putExtra("KEY_ACTION_ID", edit.actionId);
		intent.putExtra("KEY_CONTENT", input.getText().toString());
		edit.setResult(Activity.RESULT_OK, intent);
		edit.finish();
	}
}
