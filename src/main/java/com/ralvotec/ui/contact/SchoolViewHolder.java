/*
 * Holds the child views of one school_row so SchoolListAdapter.getView can rebind a reused row.
 * The adapter fills the public fields after inflating.
 */
package com.ralvotec.ui.contact;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class SchoolViewHolder {

    final SchoolListAdapter adapter;
    public CheckBox checkBox;
    public TextView extraView;
    public ImageView iconView;
    public TextView nameView;

    SchoolViewHolder(SchoolListAdapter schoollistadapter) {
        adapter = schoollistadapter;
    }
}
