/*
 * Binds the filter picker's contacts to selectable rows, each showing a checkbox, terminal icon,
 * role badge, avatar and letter header. The constructor also fills the activity's letterIndex and
 * letters, which the side letter bar uses to jump to a letter's first row. Checked state is kept
 * in the activity's selectedMap, keyed by position. Each bind installs a fresh ItemCheckListener
 * on the checkbox and an ItemClickListener on the whole row.
 */
package com.ralvotec.ui.contact;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.TerminalType;
import com.ralvotec.data.UserRole;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.media.ImageUtil;

import java.util.HashMap;
import java.util.List;

final class FilterContactAdapter extends BaseAdapter {
	final ContactListViewSelectWithFilterActivity activity;
	private LayoutInflater inflater;
	List<ContactViewData> contactList;
	public  Context context;

	public FilterContactAdapter(ContactListViewSelectWithFilterActivity activity,Context context, List contactList) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.contactList = contactList;

		// remember the first position of each index letter
		activity.letterIndex = new HashMap();
		// letters has one slot per contact, but only the first position of each run of equal first
		// letters is filled; the other slots stay null. For example, first letters A, A, B give
		// letterIndex {A=0, B=2} and letters [A, null, B].
		activity.letters = new String[contactList.size()];
		for (int i = 0; i < contactList.size(); i++) {
			String currentStr = ContactListViewSelectWithFilterActivity.getFirstLetter(this.contactList.get(i).contactFirstLetter);
			// Position 0 is compared with a single space, so it starts a group unless its own
			// letter is a space. Only neighbouring contacts are compared, so a letter that comes
			// back after a different one is put again, and letterIndex then points at its later
			// run.
			String previewStr = i - 1 >= 0 ? ContactListViewSelectWithFilterActivity.getFirstLetter(this.contactList.get(i - 1).contactFirstLetter) : " ";
			if (!previewStr.equals(currentStr)) {
				String name = ContactListViewSelectWithFilterActivity.getFirstLetter(this.contactList.get(i).contactFirstLetter);
				activity.letterIndex.put(name, Integer.valueOf(i));
				activity.letters[i] = name;
			}
		}
		this.context =  context;
	}

	public final int getCount() {
		return this.contactList.size();
	}

	public final Object getItem(int position) {
		return this.contactList.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	private Bitmap decodeRaw(int resId) {
		return ImageUtil.decodeRaw(this.context.getResources(), resId);
	}

	public final View getView(int index, View convertView, ViewGroup parent)	{
		FilterViewHolder viewHolder;

		if (convertView == null){
			viewHolder = new FilterViewHolder(FilterContactAdapter.this);
			convertView = this.inflater.inflate(R.layout.list_item_contact_com_patriarchcontactselect, null);
			viewHolder.nameView = ((TextView)convertView.findViewById(R.id.tv_contactPatriarchContactSelect_name));
			viewHolder.studentNameView = ((TextView)convertView.findViewById(R.id.tv_contactPatriarchContactNo_stuName));
			viewHolder.avatarView = ((TTImageView)convertView.findViewById(R.id.iv_contactPatriarchContactSelect_avatar));
			viewHolder.headerLayout = ((LinearLayout)convertView.findViewById(R.id.linearLayout_contactPatriarchContactSelectNo_header));
			viewHolder.letterView = ((TextView)convertView.findViewById(R.id.tv_contactPatriarchContactSelectNo_catalog));
			convertView.setTag(viewHolder);
			viewHolder.terminalIcon = ((ImageView)convertView.findViewById(R.id.iv_contactPatriarchContactSelect_terminalIcon));
			viewHolder.roleIcon = ((ImageView)convertView.findViewById(R.id.iv_contactPatriarchContactSelect_badge));
			// The layout's original badge drawable is saved in the tag once, before any bind
			// replaces the image, so plain teacher rows can restore it on a recycled view.
			viewHolder.roleIcon.setTag(viewHolder.roleIcon.getDrawable());

		}else {
			viewHolder = (FilterViewHolder)convertView.getTag();
		}

		final CheckBox checkBox = (CheckBox)convertView.findViewById(R.id.cb_contactPatriarchContactSelect_selecter);
		checkBox.setVisibility(View.VISIBLE);

		// The listener is replaced before setChecked. That way the state change fires the listener
		// for this position, not for the position the recycled view showed last. setChecked then
		// restores the box from selectedMap.
		checkBox.setOnCheckedChangeListener(new ItemCheckListener(FilterContactAdapter.this, index));

		checkBox.setChecked(this.activity.selectedMap.get(index) != null);

		final ContactViewData data = this.contactList.get(index);

		// Visibility is reset on every bind because a recycled row may have had the icon hidden
		// for an unknown terminal type.
		viewHolder.terminalIcon.setVisibility(View.VISIBLE);

		Bitmap cover=null;
		if(data.termType.equals(TerminalType.android.getCode()))
		{
			cover = decodeRaw(R.drawable.android_small_icon);
			viewHolder.terminalIcon.setImageBitmap(cover);
		}else if(data.termType.equals(TerminalType.iphone.getCode()))
		{
			cover = decodeRaw(R.drawable.apple_small_icon);
			viewHolder.terminalIcon.setImageBitmap(cover);
		}else if(data.termType.equals(TerminalType.pc.getCode()))
		{
			cover = decodeRaw(R.drawable.pc_small_icon);
			viewHolder.terminalIcon.setImageBitmap(cover);
		}else if(data.termType.equals(TerminalType.sms.getCode()))
		{
			cover = decodeRaw(R.drawable.sms_android_small);
			viewHolder.terminalIcon.setImageBitmap(cover);
		}else
		{
			viewHolder.terminalIcon.setVisibility(View.GONE);
		}

		viewHolder.nameView.setText(data.contactName);

		//load avatar image
		if (!ImageCache.getInstance().isCached(data.contactAvatar)){
			// An uncached avatar first gets the default picture, so a recycled row does not keep
			// the previous contact's image. loadImage is called in both cases.
			cover = decodeRaw(R.drawable.pic_user_default);
			viewHolder.avatarView.setImageBitmap(cover);
		}
		viewHolder.avatarView.loadImage(data.contactAvatar);

		// The view is hidden first and shown only when the contact has a student name, so a
		// recycled row never keeps an old name.
		viewHolder.studentNameView.setVisibility(View.GONE);
		if(data.studentName != null)
		{
			viewHolder.studentNameView.setVisibility(View.VISIBLE);
			viewHolder.studentNameView.setText(data.studentName);
		}

		// The badge is cleared first and shown only for the three teacher role codes. Head and
		// substitute teachers get their own bitmaps.
		viewHolder.roleIcon.setVisibility(View.GONE);
		// For a plain teacher the icon is made visible with the image the layout gave it.
		if ((data.contactType == UserRole.UserType.teacher.getCode()) || (data.contactType == UserRole.headTeacher.getCode()) || (data.contactType == UserRole.substituteTeacher.getCode()))
		{
			viewHolder.roleIcon.setVisibility(View.VISIBLE);
			if (data.contactType == UserRole.headTeacher.getCode())
			{
				cover = decodeRaw(R.drawable.badge_header_teacher);
				viewHolder.roleIcon.setImageBitmap(cover);
			}
			else if (data.contactType == UserRole.substituteTeacher.getCode())
			{
				cover = decodeRaw(R.drawable.ic_sub_teacher_icon);
				viewHolder.roleIcon.setImageBitmap(cover);
			}
			else
			{
				viewHolder.roleIcon.setImageDrawable((Drawable) viewHolder.roleIcon.getTag());
			}
		}
		else
		{
			viewHolder.roleIcon.setVisibility(View.GONE);
		}

		int section = index;

		// show the letter header only for the first item of each letter
		String currentStr = ContactListViewSelectWithFilterActivity.getFirstLetter(this.contactList.get(section).contactFirstLetter);
		String previewStr = (section - 1) >= 0 ? ContactListViewSelectWithFilterActivity.getFirstLetter(this.contactList.get(section - 1).contactFirstLetter) : " ";
		// This uses the same neighbour test as the constructor, so a header appears at each
		// position where letters is non-null.
		if (!previewStr.equals(currentStr))	{
			viewHolder.headerLayout.setVisibility(View.VISIBLE);
			viewHolder.letterView.setText(currentStr);
		} else {
			viewHolder.headerLayout.setVisibility(View.GONE);
		}

		//整体条目点击事件
		convertView.setOnClickListener(new ItemClickListener(FilterContactAdapter.this, index));

		return convertView;
	}
}
