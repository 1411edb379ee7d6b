/*
 * Drives a group chat member grid from a shared ContactViewData list and draws each cell by its
 * groupChatRoleType. Members of type 0 and 1 show an avatar and a name, while entries of type 777,
 * 888 and 999 are action tiles or blank fillers. Each cell gets its own ContactClickListener,
 * which edits this list, selectMode and the class lists directly and then refreshes the adapter.
 * addContacts keeps the list ordered by role type through ContactComparator.
 */
package com.ralvotec.ui.adapter2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.groupchat.GroupChatManManagerActivity;
import com.ralvotec.ui.media.ImageUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录成员适配器.
 */
public final class ContactAdapter extends BaseAdapter {

	/**
	 * 群聊中联系人列表.
	 */
	List<ContactViewData> contactList;
	/**
	 * Classes of the current user, each paired by index with its contacts in classContactLists.
	 * The click listener fills both lists before it opens the selection screen.
	 */
	List<ClassInfo> classInfoList;
	ArrayList<List<ContactViewData>> classContactLists;

	/**
	 * 缓存的父activity.
	 */
	public GroupChatManManagerActivity activity;
	/**
	 * layoutinflate 加载view.
	 */
	private LayoutInflater inflater;
	/**
	 * Overwritten by every getView call, so it holds whichever row was bound last.
	 */
	public ContactViewData currentContact;

	private ContactViewHolder viewHolder;

	/**
	 * 群聊中移除联系人状态.
	 */
	boolean selectMode = false;

	/**
	 * 构造函数.
	 * @param contactList 群聊中联系人的列表
	 * @param activity 所属activity
	 */
	public ContactAdapter(List<ContactViewData> contactList,
			GroupChatManManagerActivity activity) {
		// The caller's list is kept as is, so the activity also sees edits made by the adapter and
		// its listeners.
		this.contactList = contactList;
		this.activity = activity;

		inflater = LayoutInflater.from(activity);
	}

	/**
	 * @return the {@link #contactList}
	 */
	public final List<ContactViewData> getContactList() {
		return contactList;
	}

	/**
	 * 添加群聊成员列表.
	 * @param contactList 列表
	 */
	public final void addContacts(List<ContactViewData> contactList) {
		// Inserts after the first entry, so the list must already hold at least one. The stable
		// sort then orders entries by role type, e.g. [1, 777, 888] plus [0, 0] becomes [0, 0, 1,
		// 777, 888]. Nothing is redrawn here.
		this.contactList.addAll(1, contactList);
		ContactComparator comparator = new ContactComparator(this);
		// 自定义排序
		Collections.sort(this.contactList, comparator);
	}

	@Override
	public int getCount() {
		return this.contactList.size();
	}

	@Override
	public Object getItem(int item) {
		return this.contactList.get(item);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 获得当前contact数据
		currentContact = this.contactList.get(position);
		viewHolder = null;

		// A new holder is filled only for a freshly inflated view; a recycled view brings back the
		// holder stored in its tag.
		viewHolder = new ContactViewHolder();

		View v = convertView;

		if (v == null) {
			v = inflater.inflate(R.layout.candidate, null);

			viewHolder.avatarView = (TTImageView) v
					.findViewById(R.id.candidate_avatar);
			viewHolder.nameText = (TextView) v
					.findViewById(R.id.candidate_name);
			viewHolder.removeIcon = (ImageView) v.findViewById(R.id.remove);
			viewHolder.checkIcon = (ImageView) v
					.findViewById(R.id.contact_type);

			v.setTag(viewHolder);
		} else {
			viewHolder = (ContactViewHolder) v.getTag();
		}

		// Cells of type 777 and 888 show only their action image and hide the name, remove and
		// check icons.
		if (currentContact.groupChatRoleType == 777) {// 选择联系人
			viewHolder.avatarView.setAlpha(255);
			Bitmap bm = decodeRaw(R.drawable.details_selector);
			viewHolder.avatarView.setImageBitmap(bm);

			viewHolder.nameText.setVisibility(View.GONE);
			viewHolder.removeIcon.setVisibility(View.GONE);
			viewHolder.checkIcon.setVisibility(View.GONE);
		} else if (currentContact.groupChatRoleType == 888) { // 进入选择模式
			viewHolder.avatarView.setAlpha(255);
			Bitmap bm = decodeRaw(R.drawable.plus_selector);
			viewHolder.avatarView.setImageBitmap(bm);

			viewHolder.nameText.setVisibility(View.GONE);
			viewHolder.removeIcon.setVisibility(View.GONE);
			viewHolder.checkIcon.setVisibility(View.GONE);
		} else if (currentContact.groupChatRoleType == 999) { // 空白占位

			// Placeholder cells are drawn with zero alpha on a white background, so they fill a
			// grid slot without showing anything.
			viewHolder.avatarView.setAlpha(0);
			viewHolder.avatarView.setBackgroundColor(Color.rgb(255, 255, 255));
			Bitmap bm = decodeRaw(R.drawable.plus_selector);
			viewHolder.avatarView.setImageBitmap(bm);

			viewHolder.nameText.setVisibility(View.GONE);
			viewHolder.removeIcon.setVisibility(View.GONE);
			viewHolder.checkIcon.setVisibility(View.GONE);
		} else if (currentContact.groupChatRoleType == 0) {
			viewHolder.avatarView.setAlpha(255);

			// Here and for role 1, the default avatar is set first only when the image is not
			// cached, and loadImage may then replace it.
			if (!ImageCache.getInstance().isCached(
					this.currentContact.contactAvatar)) {
				// 图片未缓存时显示默认头像
				Bitmap bm = decodeRaw(R.drawable.default_avatar);
				viewHolder.avatarView.setImageBitmap(bm);
			}

			viewHolder.avatarView
					.loadImage(this.currentContact.contactAvatar);

			viewHolder.nameText.setVisibility(View.VISIBLE);
			// 显示用户名
			viewHolder.nameText.setText(this.currentContact.contactName);
			viewHolder.checkIcon.setVisibility(View.GONE);
			// Role 0 members show the remove icon and never the check icon.
			viewHolder.removeIcon.setVisibility(View.VISIBLE);
		} else if (currentContact.groupChatRoleType == 1) {
			viewHolder.avatarView.setAlpha(255);

			if (!ImageCache.getInstance().isCached(
					this.currentContact.contactAvatar)) {
				// 图片未缓存时显示默认头像
				Bitmap bm = decodeRaw(R.drawable.default_avatar);
				viewHolder.avatarView.setImageBitmap(bm);
			}

			viewHolder.avatarView
					.loadImage(this.currentContact.contactAvatar);

			viewHolder.nameText.setVisibility(View.VISIBLE);
			// 显示用户名
			viewHolder.nameText.setText(this.currentContact.contactName);
			viewHolder.removeIcon.setVisibility(View.GONE);
			// Role 1 members show the check icon only while select mode is on.
			if (selectMode) {
				viewHolder.checkIcon.setVisibility(View.VISIBLE);
			} else {
				viewHolder.checkIcon.setVisibility(View.GONE);
			}
		}

		// A new listener is created on each bind and captures this row's position.
		viewHolder.avatarView.setOnClickListener(new ContactClickListener(this,
				position));

		return v;
	}

	private Bitmap decodeRaw(int resId) {
		return ImageUtil.decodeRaw(this.activity.getResources(), resId);
	}

}
