/*
 * On a tap on a class, highlights that row and opens the contact list for it. The class id and
 * name are passed as extras, and a slide-left transition is played.
 */
package com.ralvotec.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvotec.R;
import com.ralvotec.datainfo.ClassInfo;

final class ClassListItemClickListener implements AdapterView.OnItemClickListener {
	final ContactClassListActivity activity;

	ClassListItemClickListener(ContactClassListActivity activityArg) {
		super();
		activity = activityArg;
	}

	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		activity.adapter.setSelectedPosition(arg2);
		activity.adapter.notifyDataSetInvalidated();
		// The class is read back from the adapter by the clicked position, so that position must
		// index the same list the adapter draws.
		ClassInfo classInfo = (ClassInfo) activity.adapter
				.getItem(arg2);
		Intent i = new Intent(activity,
				ContactListViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("bundle_key_ui_address_classid",
				classInfo.classId);
		bundle.putString("bundle_key_ui_address_classname",
				classInfo.className);
		i.putExtras(bundle);
		activity.startActivity(i);
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
