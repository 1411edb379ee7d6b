/*
 * Closes the edit screen on click without setting a result here.
 */
package com.ralvotec.ui;

import android.view.View;

final class ChatInfoEditCancelListener implements View.OnClickListener {
	ChatInfoEditCancelListener(ChatInfoEdit edit) {
		this.edit = edit;
	}

	final ChatInfoEdit edit;

	@Override
	public final void onClick(View v) {
		edit.finish();
	}
}
