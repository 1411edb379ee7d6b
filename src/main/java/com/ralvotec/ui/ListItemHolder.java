/*
 * View holder for one row of ClassListAdapter, keeping the row's checkbox, avatar, title, time,
 * content and icon views so the adapter can fill them without looking them up again.
 */
package com.ralvotec.ui;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

final class ListItemHolder {
	public CheckBox checkBox;
	public TTImageView avatarView;
	public TextView titleView;	
	public TextView time;
	public TextView contentView;
	public ImageView iconView;
	final ClassListAdapter adapter;
	
	private ListItemHolder(ClassListAdapter paramClassListAdapter)
    {
      this.adapter = paramClassListAdapter;
    }

	ListItemHolder(ClassListAdapter paramClassListAdapter, byte paramByte)
    {
      this(paramClassListAdapter);
    }
}
