/*
 * Caches the child views of one chat bubble row, so a recycled row can be rebound without
 * searching its view tree again.
 */
package com.ralvotec.ui.adapter2;

import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

final class ChatViewHolder {
	public TextView timeText;
	public TextView contentText;
	public TextView statusView;
	public TextView senderText;
	public TTImageView imageView;
}
