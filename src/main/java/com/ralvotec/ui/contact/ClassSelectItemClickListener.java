/*
 * Handles a tap on a class in the selection list. The row is highlighted first. Teachers then open
 * the per-class member picker for a result, while other users go to the parent contact list.
 */
package com.ralvotec.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.datainfo.ClassInfo;

import java.io.Serializable;

final class ClassSelectItemClickListener implements AdapterView.OnItemClickListener
{
	final ContactClassListSelectActivity activity;

	ClassSelectItemClickListener(ContactClassListSelectActivity activityArg)
	{
		super();
		activity = activityArg;
	}

	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3){// 班级列表点击
		activity.adapter.setSelectedPosition(arg2);
		activity.adapter.notifyDataSetInvalidated();
		if (ESchoolApplication.getUserType() == UserType.teacher
				.getCode()) {
			// Remembers the tapped position on the activity; groupedContacts and classList below
			// are both indexed by this same position.
			activity.currentIndex = arg2;
			Intent intent = new Intent(activity,
					ClassContactSelectActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("ContactsList",
					(Serializable) activity.groupedContacts.get(arg2));
			bundle.putString(
					"bundle_key_ui_address_classid",
					((ClassInfo) activity.classList.get(arg2)).classId);
			bundle.putString(
					"bundle_key_ui_address_classname",
					((ClassInfo) activity.classList.get(arg2)).className);
			intent.putExtras(bundle);
			// Request code 0 returns the picker's result to this activity's onActivityResult.
			activity.startActivityForResult(intent, 0);
		} else {
			// Non-teachers get no extras and no result; the parent list is opened as it is.
			Intent i = new Intent(activity,
					ContactListViewSelectPatriarchActivity.class);
			activity.startActivity(i);
		}
	}
}
