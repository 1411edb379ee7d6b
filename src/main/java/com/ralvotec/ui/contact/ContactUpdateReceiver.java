/*
 * Reloads the contact list and shows a long toast when the "notice_action_update_contacts"
 * broadcast arrives; any other action delivered here is ignored.
 */
package com.ralvotec.ui.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class ContactUpdateReceiver extends BroadcastReceiver {

	private final ContactListViewActivity activity;

	ContactUpdateReceiver(ContactListViewActivity contactListViewActivity) {
		this.activity = contactListViewActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("notice_action_update_contacts".equals(intent.getAction())) {
			this.activity.loadContacts();
			Toast.makeText(activity, "联系人信息更新.", Toast.LENGTH_LONG).show();
		}
	}
}
