/*
 * Opens the detail screen for a tapped contact. The tapped row is highlighted, and the contact's
 * stored UserInfo is loaded by user ID and given a current child or school. That object is handed
 * over both through ESchoolApplication.tempUserInfo and in the Intent extras.
 */
package com.ralvotec.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.UserRole;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.ui.ContactDetail;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final ContactListViewActivity activity;

	ContactItemClickListener(ContactListViewActivity paramContactListViewActivity) {
		this.activity = paramContactListViewActivity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		// The adapter paints the row at selectedPosition with its highlight colour, so the list is
		// invalidated to redraw every visible row.
		activity.contactAdapter.setSelectedPosition(index);
		activity.contactAdapter.notifyDataSetInvalidated();
		
		ContactViewData contactViewData = (ContactViewData) activity.contactAdapter
				.getItem(index);
		UserInfo userInfo = ESchoolApplication.cacheManager
				.getContactDao().loadContact(contactViewData.userID);

		// loadContact must return a non-null UserInfo, or the field writes below throw. A user ID
		// that begins with the patriarch type code takes targetId as the current child; any other
		// ID takes it as the current school.
		if (contactViewData.userID.startsWith(String
				.valueOf(UserRole.UserType.patriarch.getCode()))) {
			userInfo.curChildId = contactViewData.targetId;
		} else {
			userInfo.curSchoolId = contactViewData.targetId;
		}

		Log.d("ContactListViewActivity", "--contactData.userId->>"
				+ userInfo.userId);
		ESchoolApplication.tempUserInfo = userInfo;
		Intent intent = new Intent(activity.appContext, ContactDetail.class);
		Bundle bundle = new Bundle();
		bundle.putString(
				"bundle_key_ui_address_classid",
				this.activity.classId);
		bundle.putSerializable("contactData", userInfo);
		bundle.putString("bundle_key_personal_space_uid",
				userInfo.userId);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
