/*
 * Binds the contact list rows. Each row shows an avatar, a name and a selection checkbox, plus a
 * letter header when its first letter differs from the previous row's. The constructor also fills
 * the office's letterIndex and letters tables, which the sidebar uses to jump to a section. It
 * uses the same previous-row comparison as getView, so jumps land on header rows. Selection lives
 * in office.selectedPositions and is reapplied on every bind.
 */
package com.ralvotec.ui.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.ui.base.TTImageView;

import java.util.HashMap;
import java.util.List;

final class ContactListAdapter extends BaseAdapter {
	final OfficeInfo office;
	public Context context;
	List<ContactViewData> contacts;
	private LayoutInflater inflater;

	public ContactListAdapter(OfficeInfo officeInfo,
			Context context, List contactList) {
		this.office = officeInfo;
		this.inflater = LayoutInflater.from(context);
		this.contacts = contactList;
		// Both tables are rebuilt on each construction. letters has one slot per row but is filled
		// only where a section starts, and the other slots stay null. For first letters A, A, B
		// this gives letterIndex {A=0, B=2} and letters [A, null, B]. If a letter comes back after
		// a different one, its later start overwrites the earlier one in letterIndex.
		officeInfo.letterIndex = new HashMap();
		officeInfo.letters = new String[contactList.size()];
		// Remember the first position of each initial letter
		for (int i = 0; i < contactList.size(); i++) {
			String letter = officeInfo
					.getFirstLetter(this.contacts.get(i).contactFirstLetter);
			// Row 0 compares against a single space, so it opens a section unless its letter is
			// itself a space.
			String previousLetter = (i - 1 >= 0) ? officeInfo
					.getFirstLetter(this.contacts.get(i - 1).contactFirstLetter) : " ";
			if (previousLetter.equals(letter))
				continue;
			String sectionLetter = officeInfo
					.getFirstLetter(this.contacts.get(i).contactFirstLetter);
			officeInfo.letterIndex.put(sectionLetter, i);
			officeInfo.letters[i] = sectionLetter;
		}
		this.context = context;
	}

	public int getCount() {
		return this.contacts.size();
	}

	public Object getItem(int position) {
		return this.contacts.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup convertViews) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.contact_list_item, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.avatar = ((TTImageView) convertView
					.findViewById(R.id.avatar));
			viewHolder.checkBox = ((CheckBox) convertView
					.findViewById(R.id.checkbox));
			viewHolder.letterHeader = ((LinearLayout) convertView
					.findViewById(R.id.letterheader));
			viewHolder.letterView = ((TextView) convertView
					.findViewById(R.id.letterview));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// A recycled row keeps the previous row's check state and listener, so both are reset on
		// every bind.
		viewHolder.checkBox.setVisibility(View.VISIBLE);
		if (office.selectedPositions.containsKey(position)) {
			viewHolder.checkBox.setChecked(true);
		} else {
			viewHolder.checkBox.setChecked(false);
		}

		viewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this,
				viewHolder, position));
		if ((contacts.get(position).contactAvatar != null)
				&& (contacts.get(position).contactAvatar.length() > 0)) {
			viewHolder.avatar.loadImage(contacts.get(position).contactAvatar);
		} else {
			// The default portrait replaces any image left over from a recycled row.
			viewHolder.avatar.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.portrait_default));
		}
		viewHolder.title.setText(contacts.get(position).contactName);

		String index = this.office
				.getFirstLetter(contacts.get(position).contactFirstLetter);
		String lastIndex = (position - 1 >= 0) ? this.office
				.getFirstLetter(contacts.get(position - 1).contactFirstLetter) : " ";

		if (lastIndex.equals(index)) {
			viewHolder.letterHeader.setVisibility(View.GONE);
		} else {
			viewHolder.letterHeader.setVisibility(View.VISIBLE);
			viewHolder.letterView.setText(index);
		}
		convertView.setOnClickListener(new RowClickListener(this, position));

		return convertView;
	}
}
