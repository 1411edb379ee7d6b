/*
 * Binds the patriarch picker's ContactSelectionItem entries to rows showing an avatar, selection
 * icon, terminal icon, name and letter header. The constructor fills the activity's letterIndex
 * and letters from each item's first letter, and PatriarchSectionListener reads these to jump to a
 * letter's first row. Each bind picks the selection icon from the item's selected flag, so a
 * changed flag shows on the next bind.
 */
package com.ralvotec.ui.contact;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.data.TerminalType;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.media.ImageUtil;

import java.util.HashMap;
import java.util.List;

final class PatriarchContactAdapter extends BaseAdapter {
	final ContactListViewSelectPatriarchActivity activity;
	private LayoutInflater inflater;
	private List<ContactSelectionItem> items;

	public  Context context;

	public PatriarchContactAdapter(ContactListViewSelectPatriarchActivity contactListViewSelectPatriarchActivity, Context context, List items ) {
		this.activity = contactListViewSelectPatriarchActivity;
		this.inflater = LayoutInflater.from(context);
		this.items = items;

		// remember the first position of each index letter
		activity.letterIndex = new HashMap();
		// There is one slot per item, filled only where a new first letter starts; the other slots
		// stay null. For example, first letters B, C, C give letterIndex {B=0, C=1} and letters
		// [B, C, null].
		activity.letters = new String[items.size()];
		for (int i = 0; i < items.size(); i++) {
			String currentStr = ContactListViewSelectPatriarchActivity.getFirstLetter(((ContactSelectionItem) items.get(i)).getContactViewData().contactFirstLetter);
			// Only neighbouring items are compared, and position 0 is compared with a single
			// space. So a letter that comes back after a different one is put again, and its later
			// run wins in letterIndex.
			String previewStr = i - 1 >= 0 ? ContactListViewSelectPatriarchActivity.getFirstLetter(((ContactSelectionItem) items.get(i - 1)).getContactViewData().contactFirstLetter) : " ";
			if (!previewStr.equals(currentStr)) {
				String name = ContactListViewSelectPatriarchActivity.getFirstLetter(((ContactSelectionItem) items.get(i)).getContactViewData().contactFirstLetter);
				activity.letterIndex.put(name, Integer.valueOf(i));
				activity.letters[i] = name;
			}
		}
		this.context = context;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	private Bitmap decodeRaw(int resId) {
		return ImageUtil.decodeRaw(context.getResources(), resId);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ContactSelectionItem item = items.get(position);
		PatriarchViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new PatriarchViewHolder(PatriarchContactAdapter.this);
			convertView = inflater.inflate(R.layout.list_item_contact_com_patriarchcontactselect, null);

			viewHolder.nameView = ((TextView)convertView.findViewById(R.id.tv_contactPatriarchContactSelect_name));
			viewHolder.avatarView = ((TTImageView)convertView.findViewById(R.id.iv_contactPatriarchContactSelect_avatar));
			viewHolder.headerLayout = ((LinearLayout)convertView.findViewById(R.id.linearLayout_contactPatriarchContactSelectNo_header));
			viewHolder.terminalIcon = ((ImageView)convertView.findViewById(R.id.iv_contactPatriarchContactSelect_terminalIcon));
			viewHolder.letterView = ((TextView)convertView.findViewById(R.id.tv_contactPatriarchContactSelectNo_catalog));
			viewHolder.badgeView = ((ImageView)convertView.findViewById(R.id.iv_contactPatriarchContactSelect_badge));
			convertView.setTag(viewHolder);
		}else
		{
			viewHolder = (PatriarchViewHolder)convertView.getTag();
		}

		//load avatar image
		Bitmap cover=null;
		// Uncached avatars get the default picture first, so a recycled row does not keep the
		// previous contact's image. loadImage is called in both cases.
		if (!ImageCache.getInstance().isCached(item.getContactViewData().contactAvatar)){
			cover = decodeRaw(R.drawable.pic_user_default);
			viewHolder.avatarView.setImageBitmap(cover);
		}
		viewHolder.avatarView.loadImage(item.getContactViewData().contactAvatar);

		ImageView selecter = (ImageView)convertView.findViewById(R.id.iv_contactPatriarchContactSelect_selecter);
		selecter.setVisibility(View.VISIBLE);

		// The icon is set on every bind from the item's selected flag, because a recycled row
		// carries the previous item's icon.
		if(((ContactSelectionItem)items.get(position)).isSelected()){
			selecter.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ico_selecting));
		}else{
			selecter.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ico_select));
		}

		// Visibility is reset before the terminal check because a recycled row may have had the
		// icon hidden. Codes that match none of the four types hide it.
		viewHolder.terminalIcon.setVisibility(View.VISIBLE);
		if(item.getContactViewData().termType.equals(TerminalType.android.getCode())){
			cover = decodeRaw(R.drawable.android_small_icon);
			viewHolder.terminalIcon.setImageBitmap(cover);
		}else if(item.getContactViewData().termType.equals(TerminalType.iphone.getCode())){
			cover = decodeRaw(R.drawable.apple_small_icon);
			viewHolder.terminalIcon.setImageBitmap(cover);
		}else if(item.getContactViewData().termType.equals(TerminalType.pc.getCode())){
			cover = decodeRaw(R.drawable.pc_small_icon);
			viewHolder.terminalIcon.setImageBitmap(cover);
		}else if(item.getContactViewData().termType.equals(TerminalType.sms.getCode())){
			cover = decodeRaw(R.drawable.sms_android_small);
			viewHolder.terminalIcon.setImageBitmap(cover);
		}else{
			viewHolder.terminalIcon.setVisibility(View.GONE);
		}

		viewHolder.nameView.setText(item.getContactViewData().contactName);

		int section = position;

		// show the letter header only for the first item of each letter
		String currentStr = ContactListViewSelectPatriarchActivity.getFirstLetter(items.get(section).getContactViewData().contactFirstLetter);
		String previewStr = (section - 1) >= 0 ? ContactListViewSelectPatriarchActivity.getFirstLetter(items.get(section - 1).getContactViewData().contactFirstLetter) : " ";
		// This uses the same neighbour test as the constructor, so headers appear at each position
		// where letters is non-null.
		if (!previewStr.equals(currentStr)) {
			viewHolder.headerLayout.setVisibility(View.VISIBLE);
			viewHolder.letterView.setText(currentStr);
		} else {
			viewHolder.headerLayout.setVisibility(View.GONE);
		}

		return convertView;
	}

}
