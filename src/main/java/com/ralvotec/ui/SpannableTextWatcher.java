/*
 * Watches the bottom-panel input so that typing closes the panel. When a change doesn't shorten
 * the text and the inserted part isn't a face, it hides a visible panel and marks the keyboard as
 * visible.
 */
package com.ralvotec.ui;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

final class SpannableTextWatcher implements TextWatcher {

	public final void afterTextChanged(Editable editable) {
	}

	public final void beforeTextChanged(CharSequence sequence, int i, int j, int k) {
		// Keeps the text from before each change so onTextChanged can tell growth from deletion.
		lastText = sequence.toString();
	}

	public final void onTextChanged(CharSequence sequence, int i, int j, int k) {
		if (sequence.toString().length() >= lastText.length()) {
			boolean flag = false;
			if (i >= 0 && i <= sequence.length()) {
				// i is where the change starts and k is the inserted length. The inserted part
				// counts as a face only when it is a SpannableStringBuilder that containsFace
				// accepts, so inserting a face keeps the panel open.
				CharSequence added = sequence.subSequence(i, i + k);
				if (added instanceof SpannableStringBuilder) {
					SpannableStringBuilder builder =
						(SpannableStringBuilder) added;
					String s = builder.toString();
					if (panel.panelHelper.containsFace(s))
						flag = true;
				}
			}
			if (!flag) {
				if (panel.panelVisible)
					ChatBottomPanel.showPanel(panel, false);
				panel.keyboardVisible = true;
			}
		}
	}

	private String lastText;
	final ChatBottomPanel panel;

	SpannableTextWatcher(ChatBottomPanel bottomPanel) {
		panel = bottomPanel;
	}
}
