/*
 * Shows a list of plain string titles for the filter screen. Each row's checkbox is hidden and a
 * click listener is bound to the row's position. Tapping a row leads through
 * FilterItemClickListener to the contact picker for that index.
 */
package com.ralvotec.ui.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvotec.R;

import java.util.List;

final class FilterResultAdapter extends BaseAdapter
{
	final ContactClassListSelectWithFilterActivity activity;

	Context context;
	private LayoutInflater inflater = null;
	private List<String> items;

	@SuppressWarnings("unchecked")
	public FilterResultAdapter(ContactClassListSelectWithFilterActivity activityArg, Context context, List<?> arritems)
	{
		super();
		activity = activityArg;
		this.inflater = LayoutInflater.from(context);
		// The unchecked cast assumes every element is a String; an element of another type fails
		// only when getView reads it.
		this.items = (List<String>) arritems;
		this.context = context;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int arg0)
	{
		return items.get(arg0);
	}

	public final long getItemId(int arg0)
	{
		return arg0;
	}

	private FilterViewHolder2 holder = null;
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		String title = items.get(position);

		holder = null;
		holder = new FilterViewHolder2(this);
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.contact_grouplayout_listview, null);
			holder.textView = (TextView) convertView.findViewById(R.id.title_text);
			convertView.setTag(holder);
		}
		else
		{
			holder = (FilterViewHolder2) convertView.getTag();
		}
		holder.textView.setText(title);
		// The checkbox is looked up on each call rather than cached, and it is hidden on every
		// draw, whether the row is new or recycled.
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
		checkBox.setVisibility(View.GONE);

		// A new listener per draw keeps a recycled row pointing at its current position.
		convertView.setOnClickListener(new FilterItemClickListener(this, position));

		return convertView;
	}
}
