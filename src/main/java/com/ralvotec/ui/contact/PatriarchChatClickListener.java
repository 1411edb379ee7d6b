/*
 * Opens a one-to-one chat with the chosen patriarch and closes the selection screen. The contact
 * is read from the adapter at selectedCount, which PatriarchItemClickListener sets to the last
 * tapped index. The session uses that user's ID, with the ptp source prefix as its type.
 */
package com.ralvotec.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.ui.ChatActivity;

final class PatriarchChatClickListener implements View.OnClickListener {
	final ContactListViewSelectPatriarchActivity activity;

	PatriarchChatClickListener(ContactListViewSelectPatriarchActivity contactListViewSelectPatriarchActivity) {
		this.activity = contactListViewSelectPatriarchActivity;
	}

	public final void onClick(View paramView) {
		ContactViewData patriarchInfo = ((ContactSelectionItem) this.activity.contactAdapter.getItem(this.activity.selectedCount)).getContactViewData();
		SessionManagerData sessionData = new SessionManagerData();
		sessionData.sessionID=patriarchInfo.userID;
		sessionData.type=MessageType.ptp.getSourceNumberPrefix();
		Intent intent=new Intent(activity,ChatActivity.class);
		Bundle bundle=new Bundle();
		bundle.putSerializable("bundle_key_chat_session_manager_data", sessionData);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.finish();
	}
}
