/*
 * Caches a grade row's name, count label, arrow image and checkbox so recycled rows skip repeated
 * lookups.
 */
package com.ralvotec.ui.contact;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class GradeViewHolder {
	final GradeListAdapter owner;

	GradeViewHolder(GradeListAdapter adapterArg)
	{
		super();
		owner = adapterArg;
	}

	public TextView nameText;
	public TextView countText;
	public ImageView imageView;
	public CheckBox checkBox;
}
