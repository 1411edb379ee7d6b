/*
 * Supplies the rows of AssistantFragment's app list from a list of MenuItem entries. getView
 * inflates listview_item_app only when there is no recycled row, stores the icon and title views
 * in an AppViewHolder kept as the view's tag, and then fills them from the item at that position.
 * getApp gives typed access for the click listener, and getItemId uses the position as the id.
 */
package com.ralvotec.ui.wxclient.background;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.ui.menu.MenuItem;

import java.util.List;

final class AppAdapter extends BaseAdapter {
	
	final AssistantFragment fragment;

    private Context context;
    /**
     * Holds the list reference the constructor receives, not a copy, so changes the caller makes
     * to it show up after notifyDataSetChanged.
     */
    private List<MenuItem> apps;


    public AppAdapter(AssistantFragment fragment, Context context, List apps) {
    	this.fragment = fragment;
        this.apps = apps;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return apps.size();
    }

    @Override
    public final Object getItem(int position) {
        return getApp(position);
    }

    public final MenuItem getApp(int position) {
        return apps.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AppViewHolder holder;
		if (convertView == null) {
			holder = new AppViewHolder(this);
			// Inflated with no parent, so the layout params on the row's root are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_app, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (AppViewHolder) convertView.getTag();
		}
		holder.title.setText(apps.get(position).title);
		int resId = apps.get(position).iconResId;
		// An id of 0 or less means the item has no icon; clearing the drawable stops a recycled
		// row from keeping the previous item's image.
		if (resId > 0) {
			holder.icon.setImageResource(resId);
		} else {
			holder.icon.setImageDrawable(null);
		}
		return convertView;
	}

}
