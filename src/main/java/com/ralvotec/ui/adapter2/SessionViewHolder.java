/*
 * Caches the title, date and avatar views of one session list row.
 */
package com.ralvotec.ui.adapter2;

import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

/**
 * 列表行的显示类
 */
final class SessionViewHolder {
	public TextView titleView;
	public TextView dateView;
	public TTImageView avatarView;
}
