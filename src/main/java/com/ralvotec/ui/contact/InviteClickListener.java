/*
 * Collects the contacts of the activity's class and tags each one with the name and id of their
 * student in that class. It then opens the invite screen with that list. If the list is empty, it
 * instead shows a toast saying that everyone already has the client installed.
 */
package com.ralvotec.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.data.ContactViewData;
import com.ralvotec.datainfo.Student;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.homepage.KeyInviteActivity;
import com.ralvotec.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

final class InviteClickListener implements View.OnClickListener {
	final ContactListViewActivity activity;

	InviteClickListener(ContactListViewActivity activityArg)
	{
		super();
		activity = activityArg;
	}

	public final void onClick(View v)
	{
		List<String> classIds = new ArrayList<String>();
		classIds.add(activity.classId);
		List<ContactViewData> list = MessageStore
				.getContactsByClassIds(classIds);
		for (ContactViewData item : list) {
			ArrayList<Student> students = MessageStore
					.getStudents(item.userID);
			if (students != null && students.size() > 0) {
				for (Student student : students) {
					// Only a student in this same class is copied in. If several students match,
					// the last one wins, and a contact with no match keeps its fields unchanged.
					if (student.classId.equals(activity.classId)) {
						item.studentName = student.userNick;
						item.targetId = student.userId;
					}
				}
			}
		}
		if (list.size() > 0) {
			Intent intent = new Intent(activity.context,
					KeyInviteActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable(
					"bundle_key_contact_list_data",
					(Serializable) list);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} else {
			ToastUtil.show(activity.context, "所有人已经安装客户端");
		}
	}
}
