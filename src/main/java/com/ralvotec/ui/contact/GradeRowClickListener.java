/*
 * Makes a tap anywhere on a grade row flip its checkbox; the checkbox's own change listener then
 * records and saves the new state.
 */
package com.ralvotec.ui.contact;

import android.view.View;

final class GradeRowClickListener implements View.OnClickListener
{
	final GradeListAdapter owner;

	GradeRowClickListener(GradeListAdapter adapterArg, GradeViewHolder finalHolderArg)
	{
		super();
		owner = adapterArg;
		holder = finalHolderArg;
	}

	private final GradeViewHolder holder;

	public final void onClick(View arg0)
	{
		boolean newValue = !holder.checkBox.isChecked();
		holder.checkBox.setChecked(newValue);
	}
}
