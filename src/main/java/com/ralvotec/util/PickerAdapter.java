/*
 * Backs a list of an optional header row, then each item, then a final cancel row. getCount and
 * getItem shift positions by one when hasHeader holds, and getView relies on that layout to style
 * the header and the last row.
 */
package com.ralvotec.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 选择列表: 可选的标题行, 各选项, 最后一行为取消
 */
final class PickerAdapter extends BaseAdapter {
	private final Context context;
	private final String header;
	private final String[] items;
	private final String cancel;

	PickerAdapter(Context context, String header, String[] items, String cancel) {
		this.context = context;
		this.header = header;
		this.items = items;
		this.cancel = cancel;
	}

	private boolean hasHeader() {
		return header != null && !header.equals("");
	}

	@Override
	public int getCount() {
		// With header "Pick" and two items the count is 1+2+1 = 4; without a header it is 3, and
		// an empty items array still leaves the cancel row.
		return (hasHeader() ? 1 : 0) + items.length + 1;
	}

	@Override
	public Object getItem(int position) {
		if (hasHeader()) {
			if (position == 0) {
				return header;
			}
			// Dropping the header offset maps position 1 to items[0]; any index at or past
			// items.length returns cancel.
			position--;
		}
		return position < items.length ? items[position] : cancel;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every branch below resets text colour and background, so a recycled TextView never keeps
		// another row's styling.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setPadding(20, 30, 20, 30);
		view.setText((String) getItem(position));
		if (hasHeader() && position == 0) {
			view.setTextColor(Color.DKGRAY);
			view.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
		} else if (position == getCount() - 1) {
			view.setTextColor(Color.RED);
			view.setBackgroundColor(Color.WHITE);
		} else {
			view.setTextColor(Color.BLACK);
			view.setBackgroundColor(Color.WHITE);
		}
		return view;
	}
}
