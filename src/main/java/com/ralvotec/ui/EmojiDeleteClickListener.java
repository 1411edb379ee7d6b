/*
 * Deletes the last unit of the chat input: a whole emoji when an image span ends at the text end,
 * otherwise one character. The text is rebuilt without that unit, the other spans are copied back,
 * and the cursor is placed at the end.
 */
package com.ralvotec.ui;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

final class EmojiDeleteClickListener implements View.OnClickListener {
	EmojiDeleteClickListener(EmojiPageAdapter adapter) {
		this.adapter = adapter;
	}

	final EmojiPageAdapter adapter;

	@Override
	public final void onClick(View v) {
		Editable edit = adapter.panel.inputField.getEditableText();
    // 真正删除

    ImageSpan[] spans = edit.getSpans(0, edit.length(), ImageSpan.class);
    int keptSpanCount = spans.length, textLength = edit.length();
    // An empty field has nothing to delete.
    if (textLength <= 0)
      return;

    String remainingText = null;
    if (keptSpanCount > 0) {
      // The loop moves a span that ends at the text end into the last slot, so the check below
      // only looks there. The last slot itself is not tested in the loop.
      for (int i = 0; i < spans.length - 1; i++) {
        if (edit.getSpanEnd(spans[i]) == textLength) {
          ImageSpan swap = spans[i];
          spans[i] = spans[spans.length - 1];
          spans[spans.length - 1] = swap;
          break;
        }
      }
      int spanEndAtEnd = edit.getSpanEnd(spans[spans.length - 1]);
      int spanStartAtEnd = edit.getSpanStart(spans[spans.length - 1]);
      // Example: for text of length 10 with a span over 6..10, the text 0..6 is kept and that span
      // is dropped. With no span ending at 10, the text 0..9 is kept.
      if (spanEndAtEnd == textLength) {
        keptSpanCount--;
        remainingText = edit.subSequence(0, spanStartAtEnd).toString();
      } else {
        textLength--;
        remainingText = edit.subSequence(0, textLength).toString();
      }
    } else {
      textLength--;
      remainingText = edit.subSequence(0, textLength).toString();
    }

		// The new SpannableString carries no spans, so the remaining spans are copied back at
		// their old offsets. Reducing keptSpanCount excludes the removed one.
		SpannableString rebuilt = new SpannableString(remainingText);
		for (int i = 0; i < keptSpanCount; i++) {
			int ssStart = edit.getSpanStart(spans[i]);
			int ssEnd = edit.getSpanEnd(spans[i]);
			ImageSpan imgspan = spans[i];
			rebuilt.setSpan(imgspan, ssStart, ssEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		adapter.panel.inputField.setText(rebuilt);
		// Puts the cursor after the rebuilt text, so further typing or deleting continues at the
		// end.
		adapter.panel.inputField.setSelection(adapter.panel.inputField.getText().length());
	}
}
