/*
 * Fills one emoji page grid with 24 cells: 23 emoji slots taken from the shared array at this
 * page's offset, then a delete cell. Slots past the array end become blank placeholders. getView
 * picks each cell's picture from these marker strings and attaches the matching insert or delete
 * click handler.
 */
package com.ralvotec.ui;

import com.ralvotec.R;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * 表情页Grid Adapter
 */
final class EmojiPageAdapter extends BaseAdapter {

	public EmojiPageAdapter(ChatBottomPanel panel, Activity activity, int page, String[] arr) {
		this.panel = panel;
		this.activity = activity;
		this.page = page;
		this.items = arr;
	}

	private Activity activity = null;
	private String[] items = null;
	/**
	 * Zero-based page number, also read by the emoji click listener.
	 */
	int page = 0;

	final ChatBottomPanel panel;

	@Override
	public int getCount() {
		// Always 23 emoji slots plus the delete cell, even on a partly filled last page.
		return 24;
	}

	@Override
	public Object getItem(int arg0) {
		// Example: page 2, cell 5 maps to array index 2 * 23 + 5 = 51. With 50 items that slot is
		// blank, and cell 23 is always the delete cell.
		int emotionPos = (page * 23) + arg0;
		if (arg0 == 23) {
			return "[删除]";
		}
		if (emotionPos >= items.length) {
			return "[空白]";
		}
		return items[emotionPos];
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String obj = (String) getItem(position);
		Drawable drawable = null;
		EmojiCellHolder holder;
		if (convertView == null) {
			holder = new EmojiCellHolder(this);
			convertView = this.activity.getLayoutInflater().inflate(R.layout.chat_room_bottom_grid_page_cell, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.qpageitem);
			convertView.setTag(holder);
		} else {
			holder = (EmojiCellHolder) convertView.getTag();
		}
		// The picture and the click handling are set on every bind so a reused cell shows and acts
		// on its current item. Blank cells are made unclickable.
		if ("[删除]".equals(obj)) {
			drawable = this.activity.getResources().getDrawable(R.drawable.chat_room_bottom_grid_delete);

		} else if ("[空白]".equals(obj)) {
			drawable = this.activity.getResources().getDrawable(R.drawable.chat_room_bottom_grid_delete_null);
		} else {
			drawable = panel.panelHelper.getFaceDrawable(obj);
		}
		holder.imageView.setImageDrawable(drawable);
		if ("[删除]".equals(obj)) {
			holder.imageView.setOnClickListener(new EmojiDeleteClickListener(this));

		} else if ("[空白]".equals(obj)) {
			holder.imageView.setClickable(false);
		} else {
			holder.imageView.setOnClickListener(new EmojiClickListener(this, position, obj));
		}
		return convertView;
	}
}
