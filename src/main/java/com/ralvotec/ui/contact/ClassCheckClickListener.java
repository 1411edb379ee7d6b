/*
 * Applies a class row's checkbox to the whole class: checking marks every member selected, and
 * unchecking clears them all. The activity's group flags, its slectedMap entry and the row's
 * selectedNum are changed together, then saved and redrawn, so that the adapter's count label and
 * checkbox agree.
 */
package com.ralvotec.ui.contact;

import android.view.View;

final class ClassCheckClickListener implements View.OnClickListener
{
	final ClassSelectAdapter owner;

	ClassCheckClickListener(ClassSelectAdapter adapterArg, ClassSelectViewHolder finalHolderArg, int arg1)
	{
		super();
		owner = adapterArg;
		holder = finalHolderArg;
		position = arg1;
	}

	private final ClassSelectViewHolder holder;
	private final int position;

	public final void onClick(View arg0)
	{
		// The checkbox has already toggled when the click arrives, so its new state drives the
		// update.
		boolean ischeck = holder.checkBox.isChecked();
		if (ischeck)// 设为选中全部
		{
			ContactClassListSelectActivity.setGroupSelected(owner.activity, position, true);
			owner.activity.slectedMap.put(position, true);
			owner.checkedStates.get(position).selectedNum = owner.checkedStates
					.get(position).totalNum;
		} else
		{ // 清空
			owner.checkedStates.get(position).selectedNum = 0;
			ContactClassListSelectActivity.setGroupSelected(owner.activity, position, false);
			owner.activity.slectedMap.remove(position);
		}
		owner.activity.saveSelection();
		owner.notifyDataSetChanged();
	}
}
