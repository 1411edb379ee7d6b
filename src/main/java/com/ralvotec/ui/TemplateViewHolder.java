/*
 * Holds a template row's text view on the view's tag, so recycled rows skip the lookup.
 */
package com.ralvotec.ui;

import android.widget.TextView;

/**
 * 消息模板列表 item Holder<br />
 */

public final class TemplateViewHolder {
	public TextView textView;

	public TemplateViewHolder(MessageTemplateAdapter adapter) {
		this.adapter = adapter;
	}

	final MessageTemplateAdapter adapter;

}
