/*
 * Binds class records to checkbox rows in the class selection screen. Each bind attaches fresh
 * touch, click and checkbox listeners for the row's position. It then sets the checkbox from the
 * screen's shared checked-state map, so the map, not the recycled view, decides what is shown. The
 * row at the selected position gets the highlight colour, and every other row has its background
 * cleared.
 */
package com.ralvotec.ui;

import com.ralvotec.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.ui.base.TTImageView;

import java.util.List;

/**
 * 班级列表Adapter<br />
 */

final class ClassListAdapter extends BaseAdapter {

	public ClassListAdapter(ClassListCheckView view, Context context, List<ClassCheckItem> holderList) {
		this.view = view;
		this.inflater = LayoutInflater.from(context);
		this.items = holderList;
		this.context = context;
        // The highlight colour is read once here and reused by getView and by the touch listener.
        highlightColor = this.context.getResources().getColor(R.color.conversation_list_select_bg);
	}

	final ClassListCheckView view;

	public Context context;
  int highlightColor;
	private LayoutInflater inflater;
	private List<ClassCheckItem> items;
	public final ClassCheckItem getHolder(int index) {
		return this.items.get(index);
	}


	/**
	 * -1 means no row is selected, since positions start at 0.
	 */
	private int selectedPosition = -1;

	public final void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return getHolder(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		final ClassInfo session = this.items.get(position).getClassInfo();
		ListItemHolder holder;
		// Child views are looked up only when a row is first inflated. Recycled rows reach them
		// through the holder tag.
		if (convertView == null) {
			holder = new ListItemHolder(this, (byte) 0);
			convertView = this.inflater.inflate(R.layout.chat_room_multi_contact_sel_checkbox_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.conv_list_title);
			holder.avatarView = (TTImageView) convertView.findViewById(R.id.conv_list_avatar);
			holder.time = (TextView) convertView.findViewById(R.id.conv_list_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.conv_list_tiny_text);
			holder.iconView = (ImageView) convertView.findViewById(R.id.conv_list_tiny_icon);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.conv_list_checker);
			convertView.setTag(holder);
		} else {
			holder = (ListItemHolder) convertView.getTag();
		}
		holder.checkBox.setVisibility(View.VISIBLE);
		convertView.setOnTouchListener(new ItemTouchHighlightListener(this));
		convertView.setOnClickListener(new ItemClickToggleListener(this, holder));
		// The listener is replaced before setChecked. This keeps a recycled row's old listener
		// from changing the map entry of its previous position, and the new listener only writes
		// back the state already stored.
		holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, position));
		// A missing key means unchecked.
		holder.checkBox.setChecked(view.checkedStates.get(position) != null);
	
		// Icon and avatar are hidden, and only the class name is bound. The time and content views
		// are shown with whatever text they already hold.
		holder.iconView.setVisibility(View.GONE);
		holder.avatarView.setVisibility(View.GONE);

		holder.contentView.setVisibility(View.VISIBLE);
		holder.time.setVisibility(View.VISIBLE);
		holder.titleView.setText(session.className);

		if (position == this.selectedPosition) {
            convertView.setBackgroundColor(this.highlightColor);

    } else {
            // Colour 0 is fully transparent, which clears any highlight left on a recycled row.
            convertView.setBackgroundColor(0);
    }


		return convertView;
	}

}
