/*
 * Draws the grade selection list. Each row shows a grade name, with the arrow and count hidden,
 * and a checkbox that mirrors the grade's isSelect flag. Tapping the checkbox or anywhere else on
 * the row flips that flag through GradeCheckChangeListener, which also saves the selection.
 */
package com.ralvotec.ui.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.data.SendGradeInfo;

import java.util.List;

final class GradeListAdapter extends BaseAdapter {
	final ContactGradeListSelectActivity activity;

	/**
	 * Package-visible so the check listener can update isSelect on the item it was built for.
	 */
	List<SendGradeInfo> grades;
	private Context context;
	private LayoutInflater inflater = null;

	public GradeListAdapter(ContactGradeListSelectActivity activityArg, Context context,
			List<SendGradeInfo> grades) {
		super();
		activity = activityArg;
		this.inflater = LayoutInflater.from(context);
		this.grades = grades;
		this.context = context;
	}

	public final int getCount() {
		return grades.size();
	}

	public final Object getItem(int arg0) {
		return grades.get(arg0);
	}

	public final long getItemId(int arg0) {
		return arg0;
	}

	public final View getView(final int position, View convertView, ViewGroup parent) {
		GradeViewHolder holder = null;
		if (convertView == null) {
			holder = new GradeViewHolder(this);
			convertView = inflater.inflate(R.layout.contact_grouplayout_listview, null);

			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.title_text);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.arrow);
			holder.countText = (TextView) convertView
					.findViewById(R.id.count_text);

			convertView.setTag(holder);
		} else {
			holder = (GradeViewHolder) convertView.getTag();
		}

		holder.nameText.setText(grades.get(position).gradeName);
		holder.imageView.setVisibility(View.GONE);
		holder.countText.setVisibility(View.GONE);

		final GradeViewHolder finalHolder = holder;
		// The old listener is removed before setChecked. Otherwise, restoring a recycled checkbox
		// would fire the previous row's listener, overwrite that grade's flag and trigger a save.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(grades.get(position).isSelect);
		holder.checkBox.setOnCheckedChangeListener(new GradeCheckChangeListener(this, position));
		// The row click only toggles the checkbox, which then runs the new check listener.
		convertView.setOnClickListener(new GradeRowClickListener(this, finalHolder));

		return convertView;
	}

}
