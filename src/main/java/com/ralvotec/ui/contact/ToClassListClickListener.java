/*
 * Leaves the patriarch selection screen for the class list selection. The activity finishes and
 * starts ContactClassListSelectActivity, so the class list takes its place on the back stack.
 */
package com.ralvotec.ui.contact;

import android.content.Intent;
import android.view.View;

final class ToClassListClickListener implements View.OnClickListener {
	final ContactListViewSelectPatriarchActivity activity;

	ToClassListClickListener(ContactListViewSelectPatriarchActivity paramContactListViewSelectPatriarchActivity) {
		this.activity = paramContactListViewSelectPatriarchActivity;
	}

	public final void onClick(View paramView) {
		activity.finish();//取消聊天
		Intent intent = new Intent(activity, ContactClassListSelectActivity.class);
		activity.startActivity(intent);
	}
}
