package com.ralvotec.ui.adapter2;

import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

/**
 * 成长历程特殊通知类型的holder.
 */
final class GrowthSpecialViewHolder {

	/**
	 * 标题.
	 */
	public TextView titleText;
	/**
	 * 显示时间.
	 */
	public TextView timeText;
	/**
	 * 显示详情.
	 */
	public TextView detailText;
	/**
	 * 图片.
	 */
	public TTImageView photoView;
}
