/*
 * Click handler that calls the list activity's goBack and does nothing else.
 */
package com.ralvotec.ui.contact;

import android.view.View;

final class ContactRefreshClickListener implements View.OnClickListener {
	final ContactListViewActivity activity;

	ContactRefreshClickListener(ContactListViewActivity paramContactListViewActivity) {
		this.activity = paramContactListViewActivity;
	}

	public final void onClick(View paramView) {
		this.activity.goBack();
	}
}
