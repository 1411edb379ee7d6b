/*
 * Holds one contact row's child views, so ContactListAdapter.getView looks them up once per row
 * view and reuses them through the view tag.
 */
package com.ralvotec.ui.contact;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

final class ContactViewHolder {
	public TextView nameView;
	public TextView studentNameView;
	public TTImageView avatarView;
	public ImageView terminalIcon;
	public TextView letterView;
	public LinearLayout letterHeader;
	public ImageView arrowIcon;
	final ContactListAdapter adapter;

	ContactViewHolder(ContactListAdapter paramContactListAdapter) {
		this.adapter = paramContactListAdapter;
	}
}
