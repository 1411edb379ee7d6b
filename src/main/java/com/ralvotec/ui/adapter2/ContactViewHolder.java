package com.ralvotec.ui.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

/**
 * 群聊联系人holder.
 */
final class ContactViewHolder {

	/**
	 * 联系人头像view.
	 */
	public TTImageView avatarView;
	/**
	 * 联系人名称textview.
	 */
	public TextView nameText;
	/**
	 * 联系人移除群聊按钮.
	 */
	public ImageView removeIcon;
	/**
	 * 多选框.
	 */
	public ImageView checkIcon;
}
