/*
 * Lists message templates as text rows in the chat bottom panel. Each row's text view is set to
 * the full screen width, measured once at construction. A null template list counts as empty.
 */
package com.ralvotec.ui;

import com.ralvotec.R;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvotec.data.template.MessageTemplate;

import java.util.List;

/**
 * 消息模板列表
 */
final class MessageTemplateAdapter extends BaseAdapter {

	public MessageTemplateAdapter(ChatBottomPanel panel, Activity activity, List<MessageTemplate> arr) {
		this.panel = panel;
		this.activity = activity;
		this.templates = arr;
		DisplayMetrics metrics = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The display width in pixels is read once here and reused for every new row.
		itemWidth = metrics.widthPixels;
	}

	private Activity activity = null;
	private List<MessageTemplate> templates = null;

	final ChatBottomPanel panel;
  private int itemWidth;

	@Override
	public int getCount() {
		return templates != null ? templates.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		// A null or empty list returns null instead of attempting a lookup.
		if (templates != null && templates.size() > 0) {
			return templates.get(arg0);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TemplateViewHolder holder;
		if (convertView == null) {
			holder = new TemplateViewHolder(this);
			convertView = this.activity.getLayoutInflater().inflate(R.layout.template_list_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.template_text);
			// The width is set only when a row is first inflated, and recycled rows keep it.
			holder.textView.setWidth(itemWidth);
			convertView.setTag(holder);
		} else {
			holder = (TemplateViewHolder) convertView.getTag();
		}
		// Only the template's content text is rebound for each position.
		MessageTemplate template = templates.get(position);
		holder.textView.setText(template.getContent());

		return convertView;
	}
}
