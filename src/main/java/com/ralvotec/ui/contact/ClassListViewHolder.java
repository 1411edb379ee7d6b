/*
 * Caches a class-list row's name label and checkbox so recycled rows can skip findViewById.
 */
package com.ralvotec.ui.contact;

import android.widget.CheckBox;
import android.widget.TextView;

final class ClassListViewHolder {
	final ClassListAdapter owner;

	ClassListViewHolder(ClassListAdapter adapterArg)
	{
		super();
		owner = adapterArg;
	}

	public TextView nameText;
	public CheckBox checkBox;
}
