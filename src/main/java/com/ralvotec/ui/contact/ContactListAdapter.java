/*
 * Binds contact rows to the contact list. Each row shows a name, an optional student name, an
 * avatar, a terminal icon and a letter header on the first row of each letter group. The
 * constructor also fills the activity's letterIndex and letters, which the letter side bar reads
 * to jump to a group. One selected position is highlighted; the item click listener sets it and
 * then invalidates the list.
 */
package com.ralvotec.ui.contact;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.TerminalType;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.media.ImageUtil;

import java.util.HashMap;
import java.util.List;

final class ContactListAdapter extends BaseAdapter {
	final ContactListViewActivity activity;
	/**
	 * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;
	private LayoutInflater inflater;
	private List<ContactViewData> contacts;
	public Context context;
	private int highlightColor;

	public ContactListAdapter(ContactListViewActivity activity, Context context,
			List<ContactViewData> list) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.contacts = list;
		// A row starts a group when its letter differs from the row before it. letterIndex maps
		// that letter to the group's first position, and letters holds the letter at that
		// position, leaving all other slots null. For letters A, A, B the result is {A=0, B=2} and
		// [A, null, B]. Row 0 is compared with a single space.
		activity.letterIndex = new HashMap<String, Integer>();
		activity.letters = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			String currentStr = activity.getFirstLetter(list.get(i).contactFirstLetter);
			String previoStr = (i - 1) >= 0 ? activity.getFirstLetter(list.get(i - 1).contactFirstLetter)
					: " ";
			if (!previoStr.equals(currentStr)) {
				String name = activity.getFirstLetter(list.get(i).contactFirstLetter);
				// If a letter comes back after another group, put overwrites the earlier entry.
				// For A, B, A, letterIndex ends with A=2, so a jump lands on the later group.
				activity.letterIndex.put(name, i);
				activity.letters[i] = name;
			}
		}
		this.context = context;
		// The highlight colour is read from resources once here and reused on every bind.
		this.highlightColor = this.context.getResources().getColor(R.color.listitem_press_color);
	}

	public final void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	public final int getCount() {
		return this.contacts.size();
	}

	public final Object getItem(int arg0) {
		return this.contacts.get(arg0);
	}

	public final long getItemId(int arg0) {
		return arg0;
	}

	private Bitmap decodeRaw(int id) {
		return ImageUtil.decodeRaw(context.getResources(), id);
	}

	/**
	 * When Android passes a recycled view, its ContactViewHolder comes from the tag, so
	 * findViewById runs only once per row view. Every field is then set again, because the
	 * recycled view still shows an earlier contact.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder = null;
		if (convertView == null) {
			holder = new ContactViewHolder(this);
			convertView = this.inflater.inflate(R.layout.contact_listview_item,
					null);
			holder.nameView = ((TextView) convertView
					.findViewById(R.id.cont_item_name));
			holder.studentNameView = ((TextView) convertView
					.findViewById(R.id.cont_item_department_name));
			holder.avatarView = ((TTImageView) convertView
					.findViewById(R.id.cont_item_avatar));
			holder.letterHeader = ((LinearLayout) convertView
					.findViewById(R.id.cont_item_letter_header));

			holder.terminalIcon = ((ImageView) convertView
					.findViewById(R.id.im_identify));
			holder.letterView = ((TextView) convertView
					.findViewById(R.id.cont_item_letter));
			holder.arrowIcon = ((ImageView) convertView
					.findViewById(R.id.cont_item_arrow));
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		ContactViewData data = (ContactViewData) this.contacts.get(position);
		// Each known terminal type gets its icon decoded from raw resources on every bind, and an
		// unknown type hides the icon. A null type logs and hides the icon as well.
		if (data.termType != null) {
			holder.terminalIcon.setVisibility(View.VISIBLE);
			if (data.termType.equals(TerminalType.android.getCode())) {
				Bitmap terBitmap = decodeRaw(R.drawable.terminal_android);// 手机画面
				holder.terminalIcon.setImageBitmap(terBitmap);
			} else if (data.termType.equals(TerminalType.iphone.getCode())) {
				Bitmap terBitmap = decodeRaw(R.drawable.terminal_iphone);// 苹果画面
				holder.terminalIcon.setImageBitmap(terBitmap);
			} else if (data.termType.equals(TerminalType.pc.getCode())) {
				Bitmap terBitmap = decodeRaw(R.drawable.terminal_pc);// PC画面
				holder.terminalIcon.setImageBitmap(terBitmap);
			} else if (data.termType.equals(TerminalType.sms.getCode())) {
				Bitmap terBitmap = decodeRaw(R.drawable.terminal_mss);// 短信画面
				holder.terminalIcon.setImageBitmap(terBitmap);
			} else {
				holder.terminalIcon.setVisibility(View.GONE);
			}
		} else {
			holder.terminalIcon.setVisibility(View.GONE);
			Log.e("ContactListAdapter", "terminal_type is null!");
		}
		holder.nameView.setText(data.contactName);
		// 下载头像 及加载 处理
		if (!ImageCache.getInstance().isCached(data.contactAvatar)) {
			Bitmap sicon = decodeRaw(R.drawable.default_icon);
			holder.avatarView.setImageBitmap(sicon);
		}

		holder.avatarView.loadImage(data.contactAvatar);

		// The student name is hidden first and shown only when it is non-null, so a recycled row
		// never keeps a stale name.
		holder.studentNameView.setVisibility(View.GONE);
		if (data.studentName != null) {
			holder.studentNameView.setVisibility(View.VISIBLE);

			holder.studentNameView.setText(data.studentName);
		}
		// This uses the same grouping test as the constructor: the header shows only when this
		// row's letter differs from the previous row's. For example, rows A, A, B get headers at 0
		// and 2.
		String currentStr = this.activity.getFirstLetter(((ContactViewData) this.contacts
				.get(position)).contactFirstLetter);
		String previewStr = (position - 1) >= 0 ? this.activity.getFirstLetter(((ContactViewData) this.contacts
				.get(position - 1)).contactFirstLetter) : " ";
		if (!previewStr.equals(currentStr)) {
			holder.letterHeader.setVisibility(View.VISIBLE);
			holder.letterView.setText(currentStr);
		} else {
			holder.letterHeader.setVisibility(View.GONE);
		}
		if (activity.classId.equals("0001")) {// 区分班级和学校箭头
			holder.arrowIcon.setVisibility(View.GONE);
		}
		// Both branches set a background, so a recycled row loses any old highlight.
		if (position == selectedPosition) {
			convertView.setBackgroundColor(highlightColor);
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
		return convertView;
	}
}
