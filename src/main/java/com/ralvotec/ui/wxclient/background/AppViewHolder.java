/*
 * Holds a row's icon and title views so that AppAdapter.getView can skip findViewById when it
 * reuses a row.
 */
package com.ralvotec.ui.wxclient.background;

import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder {
	
	final AppAdapter adapter;
	
	AppViewHolder(AppAdapter adapter) {
		this.adapter = adapter;
	}

	public ImageView icon;
	public TextView title;
	
}
