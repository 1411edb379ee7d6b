/*
 * Caches the time, title, picture and content views of one information card row.
 */
package com.ralvotec.ui.adapter2;

import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

final class InfantInfoCardViewHolder {
	public TextView timeView;
	public TextView titleView;
	public TTImageView picView;
	public TextView contentView;
}
