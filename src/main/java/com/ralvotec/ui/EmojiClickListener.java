/*
 * Inserts the clicked emoji into the chat input as its text code covered by an image span. The
 * field shows the picture while the underlying text keeps the code.
 */
package com.ralvotec.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

final class EmojiClickListener implements View.OnClickListener {

	EmojiClickListener(EmojiPageAdapter adapter, int position, String emoji) {
		this.adapter = adapter;
		this.position = position;
		this.emoji = emoji;
	}

	final EmojiPageAdapter adapter;
	private final int position;
	private final String emoji;

	@Override
	public final void onClick(View v) {
    int page = this.adapter.page, row = this.position;
    
    // The panel helper maps the emoji to a drawable resource id, which is decoded into a bitmap
    // for the span.
    int resId = this.adapter.panel.panelHelper.getFaceResourceId(this.emoji);
    
    Bitmap bitmap = BitmapFactory.decodeResource(adapter.panel.getResources(), resId);
    ImageSpan imgSpan = new ImageSpan(adapter.panel, bitmap);

		SpannableString spanString = new SpannableString(this.emoji);
		spanString.setSpan(imgSpan, 0, this.emoji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		int index = ((ChatBottomPanel) this.adapter.panel).inputField.getSelectionStart(); // 取得光标位置
		Editable edit = ((ChatBottomPanel) this.adapter.panel).inputField.getEditableText();// 取得文本
            
		// With no cursor (-1), or a cursor at or past the end, the emoji is appended. Otherwise it
		// goes in at the cursor.
		if (index < 0 || index >= edit.length()) {
			((ChatBottomPanel) this.adapter.panel).inputField.append(spanString);

		} else {
			edit.insert(index, spanString);// 插入文本
		}
	}
}
