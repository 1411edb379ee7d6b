/*
 * Handles the add button in the message tab's title bar, choosing the screen by the logged-in
 * user's type. A patriarch user sends a Contacts analytics event and gets ContactClassListActivity
 * with KEY_NO_TITLE set to false. A teacher gets HomeSchoolInfo. Any other user type gets nothing.
 */
package com.ralvotec.ui.wxclient.background;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.UserRole;
import com.ralvotec.ui.contact.ContactClassListActivity;
import com.ralvotec.ui.homepage.HomeSchoolInfo;

final class ContactsClickListener implements OnClickListener {
		
		final MessageListFragment fragment;
		
		ContactsClickListener(MessageListFragment fragment) {
			this.fragment = fragment;
		}
		
		@Override
		public final void onClick(View v) {
			if (ESchoolApplication.getUserType() == UserRole.UserType.patriarch.getCode()) {
				MobclickAgent.onEvent(fragment.client, "Contacts");
				Intent intent = new Intent(fragment.client,
						ContactClassListActivity.class);
				intent.putExtra("KEY_NO_TITLE", false);
				// Started through the fragment, so the fragment must still be attached when the
				// button is tapped.
				fragment.startActivity(intent);
			} else if (ESchoolApplication.getUserType() == UserRole.UserType.teacher.getCode()) {
				Intent intent = new Intent(fragment.client,
						HomeSchoolInfo.class);
				fragment.startActivity(intent);
			}
		}

	}
