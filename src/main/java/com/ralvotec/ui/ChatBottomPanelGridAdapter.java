/*
 * Pages the emoji names of the chat bottom panel. Each page view holds a grid, and that grid's
 * adapter shows one page of the shared array. The page count assumes 23 emojis per page, because
 * each grid's 24th cell is the delete button.
 */
package com.ralvotec.ui;

import com.ralvotec.R;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvotec.ui.view.MyGridView;

/**
 * 底部面板表情分页列表<br />
 */

final class ChatBottomPanelGridAdapter extends BaseAdapter {

	final ChatBottomPanel panel;
	private Activity activity = null;
	private String[] items = null;

	public ChatBottomPanelGridAdapter(ChatBottomPanel panel, Activity activity, String[] arr) {
		this.panel = panel;
		this.activity = activity;
		this.items = arr;
	}

	@Override
	public int getCount() {
		// 每页23个表情和一一个删除按钮
		int pageCount = items.length / 23;
		// Example: 50 items give 50 / 23 = 2 full pages with remainder 4, so 3 pages. 46 items
		// give exactly 2 pages.
		if (items.length % 23 > 0) {
			// 最后一页填充空白清除按钮占位
			pageCount += 1;
		}
		return pageCount;
	}

	@Override
	public Object getItem(int arg0) {
		return items[arg0];
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridPageHolder holder;
		if (convertView == null) {
			holder = new GridPageHolder(this);
			convertView = this.activity.getLayoutInflater().inflate(
					R.layout.chat_room_bottom_grid_page, null);
			holder.gridView = (MyGridView) convertView
					.findViewById(R.id.qpageview);
			convertView.setTag(holder);
		} else {
			holder = (GridPageHolder) convertView.getTag();
		}
		// A new page adapter is set on every bind, so a recycled page view shows the emojis of its
		// current position.
		holder.gridView.setAdapter(new EmojiPageAdapter(panel, activity, position,
				items));
		return convertView;
	}
}
