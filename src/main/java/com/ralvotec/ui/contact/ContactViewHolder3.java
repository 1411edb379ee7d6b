/*
 * Caches the views of one ClassContactAdapter contact row so they are found once per inflated row.
 * The byte constructor only forwards to the private one, which records the adapter.
 */
package com.ralvotec.ui.contact;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

final class ContactViewHolder3 {
    final ClassContactAdapter owner;

    public LinearLayout container;
    public ImageView iconView;
    public TTImageView avatarView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView arrowView;

    private ContactViewHolder3(ClassContactAdapter adapter) {
		super();
		this.owner = adapter;
	}

    ContactViewHolder3(ClassContactAdapter adapter, byte unused) {
		this(adapter);
	}
}
