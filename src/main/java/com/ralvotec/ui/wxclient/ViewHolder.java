/*
 * Caches one student row's avatar and name views, so StudentListAdapter.getView skips findViewById
 * on recycled rows.
 */
package com.ralvotec.ui.wxclient;

import android.widget.TextView;

import com.ralvotec.ui.base.TTImageView;

public final class ViewHolder {

	final StudentListAdapter adapter;
	
    public TTImageView avatar;
    public TextView nameView;
    
	public ViewHolder(StudentListAdapter studentListAdapter) {
		this.adapter = studentListAdapter;
	}
}
