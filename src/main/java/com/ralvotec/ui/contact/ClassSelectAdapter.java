/*
 * Draws the selectable class list. Each row shows a class name, a label for how many of its
 * members are picked and, for teachers, a checkbox that selects or clears the whole class. The
 * selection counts live on the ClassInfo items in checkedStates, and the checked flag for each
 * position lives in the activity's slectedMap. getView reconciles the two with the activity's
 * group checks on every draw.
 */
package com.ralvotec.ui.contact;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.datainfo.ClassInfo;

import java.util.List;

final class ClassSelectAdapter extends BaseAdapter
{
	final ContactClassListSelectActivity activity;

	private Context context;
	/**
	 * Package-visible so that ClassCheckClickListener can rewrite the selectedNum of the tapped
	 * row.
	 */
	List<ClassInfo> checkedStates;
	private LayoutInflater inflater = null;
	private int selectedPosition = -1;
	private int highlightColor;

	public ClassSelectAdapter(ContactClassListSelectActivity activityArg, Context context, List<ClassInfo> checkedStates)
	{
		super();
		activity = activityArg;
		this.inflater = LayoutInflater.from(context);
		this.checkedStates = checkedStates;
		this.context = context;
		highlightColor = this.context.getResources().getColor(
				R.color.listitem_press_color);
	}

	public final void setSelectedPosition(int pos)
	{
		selectedPosition = pos;
	}

	public final int getCount()
	{
		return checkedStates.size();
	}

	public final Object getItem(int arg0)
	{
		return checkedStates.get(arg0);
	}

	public final long getItemId(int arg0)
	{
		return arg0;
	}

	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		ClassSelectViewHolder holder = null;
		if (convertView == null)
		{
			holder = new ClassSelectViewHolder(this, (byte) 0);
			convertView = inflater.inflate(R.layout.contact_grouplayout_listview, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title_text);
			holder.countView = (TextView) convertView.findViewById(R.id.count_text);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ClassSelectViewHolder) convertView.getTag();
		}

		int selectedNum;
		holder.titleView.setText(checkedStates.get(position).className);
		selectedNum = checkedStates.get(position).selectedNum;
		// The label has three cases. When no members are picked, it is hidden. When selectedNum
		// equals totalNum, it shows the full-selection text. Otherwise it shows the count, so 3
		// picked out of 40 shows the partial text with 3.
		if (selectedNum > 0)
		{
			holder.countView.setVisibility(View.VISIBLE);
			if (selectedNum == checkedStates.get(position).totalNum)
			{
				holder.countView.setText("全选");
			} else
			{
				holder.countView.setText("已选"
						+ checkedStates.get(position).selectedNum + "人");
			}
		} else
		{
			holder.countView.setVisibility(View.GONE);
		}
		final ClassSelectViewHolder finalHolder = holder;
		// Only teachers get a working checkbox; for other users the checkbox is hidden, so they
		// can't select whole classes here.
		if ((ESchoolApplication.getUserType() == UserType.teacher
				.getCode() ? true : false)) {
			// A fresh listener is attached on each draw, so a recycled checkbox acts for its
			// current position rather than the position it was created for.
			holder.checkBox.setOnClickListener(new ClassCheckClickListener(this, finalHolder,
					position));
		}
		else
		{
			holder.checkBox.setVisibility(View.GONE);
		}
		// slectedMap is brought in line with a full or empty selection before the checkbox is
		// set. A partial selection leaves the entry as it was.
		if (ContactClassListSelectActivity.isGroupAllSelected(activity,position))
		{
			activity.slectedMap.put(position, true);
		}
		if (ContactClassListSelectActivity.isGroupNoneSelected(activity,position))
		{
			activity.slectedMap.remove(position);
		}
		// Both branches set the background, so a recycled row drops any earlier highlight.
		if (position == selectedPosition) {
			convertView.setBackgroundColor(highlightColor);
		}
		else
		{
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
		// A position missing from slectedMap shows unchecked.
		Boolean check = (activity.slectedMap.containsKey(position)? activity.slectedMap.get(position) : Boolean.valueOf(false)).booleanValue();
		holder.checkBox.setChecked(check);

		return convertView;
	}
}
