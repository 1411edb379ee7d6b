/*
 * Supplies the rows of a plain class list. Each row shows the class name, hides its checkbox, and
 * is highlighted if it is the row last tapped. The item click listener sets selectedPosition and
 * invalidates the list, so the next getView pass repaints the highlight.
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
import com.ralvotec.datainfo.ClassInfo;

import java.util.List;

final class ClassListAdapter extends BaseAdapter {
	final ContactClassListActivity activity;

	private Context context;
	private List<ClassInfo> classes;
	private LayoutInflater inflater = null;
	/**
	 * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;
	private int highlightColor;

	public ClassListAdapter(ContactClassListActivity activityArg, Context context,
			List<ClassInfo> classes) {
		super();
		activity = activityArg;
		this.inflater = LayoutInflater.from(context);
		this.classes = classes;
		this.context = context;
		highlightColor = this.context.getResources().getColor(
				R.color.listitem_press_color);
	}

	public final void setSelectedPosition(int pos) {
		selectedPosition = pos;
	}

	public final int getCount() {
		return classes.size();
	}

	public final Object getItem(int arg0) {
		return classes.get(arg0);
	}

	public final long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Reuses convertView and its tagged holder when one is given; otherwise it inflates the row
	 * layout and caches the row's views in a new holder.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		ClassListViewHolder holder = null;
		if (convertView == null) {
			holder = new ClassListViewHolder(this);
			convertView = inflater.inflate(R.layout.contact_grouplayout_listview, null);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.title_text);
			convertView.setTag(holder);
		} else {
			holder = (ClassListViewHolder) convertView.getTag();
		}

		// setup views
		holder.checkBox.setVisibility(View.GONE);
		holder.nameText.setText(classes.get(position).className);
		// The background is set in both branches because a recycled row keeps the colour of the
		// row it last showed.
		if (position == selectedPosition) {
			convertView.setBackgroundColor(highlightColor);
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
		return convertView;
	}
}
