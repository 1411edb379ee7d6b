/*
 * Writes a grade checkbox's new state into that row's isSelect flag, then has the activity save
 * the selected grades straight away.
 */
package com.ralvotec.ui.contact;

import android.widget.CompoundButton;

final class GradeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final GradeListAdapter owner;

	GradeCheckChangeListener(GradeListAdapter adapterArg, int arg1)
	{
		super();
		owner = adapterArg;
		position = arg1;
	}

	private final int position;
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		owner.grades.get(position).isSelect = isChecked;
		ContactGradeListSelectActivity.saveSelectedGrades(owner.activity);
	}
}
