/*
 * Caches the time, name, content, avatar and image views of one notice row.
 */
package com.ralvotec.ui.adapter2;

import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

final class NoticeViewHolder {
	public TextView timeView;
	public TextView nameView;
	public TextView contentText;
	public TTImageView avatarView;
	public TTImageView imageView;
}
