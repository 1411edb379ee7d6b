/*
 * Opens the group chat manager screen from a chat. It passes the current session in a bundle and,
 * for one-to-one chats, the contact as well. Contacts on other known terminal types get a toast
 * instead. The new screen slides in using the push_left animations.
 */
package com.ralvotec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.TerminalType;
import com.ralvotec.ui.groupchat.GroupChatManManagerActivity;

final class GroupManagerClickListener implements android.view.View.OnClickListener {

	public final void onClick(View view) {
		Intent intent = new Intent(chatActivity, GroupChatManManagerActivity.class);
		Bundle bundle = new Bundle();
		if (chatActivity.messageType == MessageType.ptp) {
			// A missing contact or terminal type counts as allowed, so the bundle may then carry a
			// null contact. Only a known terminal type other than android or iphone is refused.
			if (chatActivity.contact == null
				|| chatActivity.contact.termType == null
				|| TerminalType.android.getCode().equals(chatActivity.contact.termType)
				|| TerminalType.iphone.getCode().equals(chatActivity.contact.termType)) {

				bundle.putSerializable("bundle_key_chat_session_manager_data",
					ChatActivity.currentSession);
				bundle.putSerializable("bundle_key_contact_data", chatActivity.contact);
			} else {
				// Duration 1 is Toast.LENGTH_LONG. The return skips starting the screen.
				Toast.makeText(chatActivity,
					(new StringBuilder()).append(chatActivity.contact.contactName).append(
						"为短信用户，暂不支持聊天室功能。").toString(), 1).show();
				return;
			}
		} else if (chatActivity.messageType == MessageType.groupChat) {
			bundle.putSerializable("bundle_key_chat_session_manager_data",
				ChatActivity.currentSession);
		}
		intent.putExtras(bundle);
		chatActivity.startActivity(intent);
		chatActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	final ChatActivity chatActivity;

	GroupManagerClickListener(ChatActivity activity) {
		chatActivity = activity;
	}
}
