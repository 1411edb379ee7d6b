/*
 * Runs on its own thread to mark the sender's messages in the current role's chat table with the
 * target as read. It then sends one read report over the XMPP connection for each message the DAO
 * returned.
 */
package com.ralvotec.service.business.messaging;

import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.service.XmppConnectionAdapter;

import java.util.List;

final class ReadReceiptThread extends Thread {
	final ChatSender sender;
	private final String targetId;
	private final String senderId;
	private final XmppConnectionAdapter service;

	ReadReceiptThread(ChatSender sender, String targetId,
			String senderId, XmppConnectionAdapter service) {
		this.sender = sender;
		this.targetId = targetId;
		this.senderId = senderId;
		this.service = service;
	}

	@Override
	public final void run() {
		// For role 7 and target 42 the table is "chat_7_TO_42", the same naming SessionNavigator
		// uses for its MessageUser lookup.
		String tableName = "chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_"
				+ this.targetId;
		List<ChatData> list = ESchoolApplication.cacheManager.getChatDao().markSenderMessagesRead(
				this.senderId, tableName);
		// A null or empty list sends no reports.
		if ((list != null) && (list.size() > 0))
			for (int i = 0;; i++) {
				if (i >= list.size())
					return;
				// A failed report is logged and skipped, so the remaining messages still get
				// theirs.
				try {
					ChatSender.sendReadReport(this.service, list
							.get(i));
				} catch (Exception localException) {
					Log.e("SendChatBusinessModule", "send readed State error.",
							localException);
				}
			}
	}
}
