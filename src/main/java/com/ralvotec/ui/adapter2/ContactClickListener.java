/*
 * Handles taps on the group member grid by the tapped entry's groupChatRoleType, reading and
 * changing ContactAdapter's fields directly. A 777 tap opens class-based contact selection with
 * current members pre-selected. An 888 tap enters select mode and pads the grid with 999 blanks,
 * and a 999 tap leaves select mode and restores the 777 and 888 tiles. A member tap opens that
 * contact's details, or in select mode asks the activity to remove the member.
 */
package com.ralvotec.ui.adapter2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.groupchat.QuitGroupData;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.ContactDetail;
import com.ralvotec.ui.contact.ContactClassListSelectWithFilterActivity;

/**
 * 联系人点击事件listener.
 */
final class ContactClickListener implements View.OnClickListener {

	/**
	 * 缓存的父adapter.
	 */
	final ContactAdapter adapter;
	/**
	 * 点击事件位置.
	 */
	private final int position;

	/**
	 * @param adapter
	 *            缓存的父类
	 * @param position
	 *            点击事件的位置
	 */
	ContactClickListener(final ContactAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v0) {

		// The entry is read at click time, using the position captured when the cell was bound.
		ContactViewData contact = (ContactViewData) adapter.contactList.get(position);
		if (contact.groupChatRoleType == 777) {

			adapter.classInfoList = MessageStore.getClassesOfUser(
					ESchoolApplication.getCurrentSchoolId(),
					ESchoolApplication.getUserInfo().userId);

			adapter.classContactLists = MessageStore
					.getClassContacts(adapter.classInfoList);

			// 过滤
			for (int index = 0; index < adapter.classInfoList.size(); index++) {
				// Drops each class that has no contacts from both parallel lists. The index--
				// keeps the loop from skipping the element that shifts into the removed slot.
				if (adapter.classContactLists.get(index).size() == 0) {
					adapter.classInfoList.remove(index);
					adapter.classContactLists.remove(index);
					index--;
				}
			}

			// 给选中状态赋值
			for (int index = 0; index < adapter.classInfoList.size(); index++) {
				for (int index2 = 0; index2 < adapter.classContactLists
						.get(index).size(); index2++) {
					for (int index3 = 0; index3 < adapter.contactList
							.size(); index3++) {
						// A class contact is marked selected when its userID matches any current
						// member; the search stops at the first match.
						if (adapter.classContactLists.get(index)
								.get(index2).userID
								.equals(adapter.contactList.get(index3).userID)) {
							adapter.classContactLists.get(index)
									.get(index2).isSelect = true;
							break;
						}
					}
				}
			}

			Intent intent = new Intent(adapter.activity,
					ContactClassListSelectWithFilterActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("ContactsLists", adapter.classContactLists);
			bundle.putSerializable(
					"bundle_key_chat_session_manager_data",
					adapter.activity.getSessionData());
			// Selection mode is 2 for an existing group chat and 1 otherwise.
			if (adapter.activity.isGroupChat()) {
				bundle.putInt("ui_group_chat_select_contact", 2);
			} else {
				bundle.putInt("ui_group_chat_select_contact", 1);
			}
			intent.putExtras(bundle);
			adapter.activity.startActivity(intent);
		} else if (contact.groupChatRoleType == 888) {
			adapter.selectMode = true;

			// Pads the list to a multiple of 4. With size 7 the remainder is 3 and addCount is 1,
			// so two trailing tiles go and 3 blanks are added, giving 8. With size 8 addCount is 0
			// and 2 blanks are added, so the size stays 8.
			int remainderCount = adapter.contactList.size() % 4;

			int addCount = 4 - remainderCount;
			if (addCount == 4)
				addCount = 0;

			// Treats the last two entries as the 777 and 888 tiles that the 999 branch appends.
			adapter.contactList
					.remove(adapter.contactList.size() - 1);
			adapter.contactList
					.remove(adapter.contactList.size() - 1);

			for (int i = 0; i < addCount + 2; i++) {
				ContactViewData contactViewData = new ContactViewData();
				contactViewData.groupChatRoleType = 999;
				contactViewData.contactName = "";
				contactViewData.contactAvatar = "";

				adapter.contactList.add(contactViewData);
			}

			adapter.notifyDataSetChanged();
		} else if (contact.groupChatRoleType == 999) {
			adapter.selectMode = false;

			// Removes blanks from the end only and stops at the first real entry; 777 and then 888
			// are appended after that, in that order.
			for (int i = adapter.contactList
					.size(); i > 0; i--) {
				if (((ContactViewData) adapter.contactList
						.get(i - 1)).groupChatRoleType != 999)
					break;
				else
					adapter.contactList.remove(i - 1);
			}

			ContactViewData sendMsg = new ContactViewData();
			sendMsg.groupChatRoleType = 777;

			adapter.contactList.add(sendMsg);

			ContactViewData addMsg = new ContactViewData();
			addMsg.groupChatRoleType = 888;

			adapter.contactList.add(addMsg);
			adapter.notifyDataSetChanged();
		} else if (contact.groupChatRoleType == 1
				|| contact.groupChatRoleType == 0) {
			if (!adapter.selectMode) {
				String userId = adapter.contactList
						.get(position).userID;
				UserInfo contactData = new UserInfo();
				// Tapping one's own entry does nothing.
				if (!userId
						.equals(ESchoolApplication.getUserInfo().userId)) {
					contactData = ESchoolApplication.cacheManager.getContactDao().loadContact(
							userId);
					Intent intent = new Intent(adapter.activity,
							ContactDetail.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("contactData", contactData);
					intent.putExtras(bundle);
					adapter.activity.startActivity(intent);
				}
			} else {
				// In select mode, the member's userID and grid position are passed to the
				// activity's quitMember.
				QuitGroupData.quitUserData d = new QuitGroupData.quitUserData(
						adapter.contactList.get(position).userID, position);
				adapter.activity.quitMember(d);
			}
		}
	}
}
