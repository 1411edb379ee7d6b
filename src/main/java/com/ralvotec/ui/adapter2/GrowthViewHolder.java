/*
 * Caches the views of a plain or picture growth row, so a recycled row skips the findViewById
 * lookups.
 */
package com.ralvotec.ui.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

final class GrowthViewHolder {

	public TextView dateText;
	public TextView contentText;
	public TTImageView photoView;
	public ImageView typeIcon;

	public TextView senderText;
	public TTImageView senderAvatarView;
}
