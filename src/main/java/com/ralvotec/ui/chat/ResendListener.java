/*
 * Runs when the resend dialog is confirmed. It resets the failed message in place to sending
 * status with the current time, then hands it back to ChatActivity.sendChatData.
 */
package com.ralvotec.ui.chat;

import android.content.DialogInterface;
import android.util.Log;

import com.ralvotec.data.MessageType;
import com.ralvotec.data.chat.StatusType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.ui.ChatActivity;
import com.ralvotec.util.DateTimeHelper;

final class ResendListener implements DialogInterface.OnClickListener
{
	final ChatBubbleView bubbleView;
	private final ChatData chatData;
	private final ChatActivity activity;

	ResendListener(ChatBubbleView chatBubbleView, ChatData chatBubbleData,
			ChatActivity chatActivity)
	{
		bubbleView = chatBubbleView;
		chatData = chatBubbleData;
		activity = chatActivity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Mutates the ChatData passed in, so every holder of that object sees the new status and
		// time.
		chatData.setMsgID(chatData.id);
		chatData.status = StatusType.S.getStatus();
		chatData.time = DateTimeHelper.formatNow();
		
		if(chatData.type==MessageType.groupChat.getSourceNumberPrefix())
		{
			Log.d(ChatBubbleView.TAG, "--1chatBubbleData.groupId->>"+chatData.groupId);
			Log.d(ChatBubbleView.TAG, "--chatBubbleData.receiver.userId->>"+chatData.receiver.userId);
			// Group messages are resent to the id kept in receiver.userId, which overwrites
			// groupId.
			chatData.groupId=chatData.receiver.userId;
		}
		
		Log.d(ChatBubbleView.TAG, "--2chatBubbleData.groupId->>"+chatData.groupId);
		
		activity.sendChatData(chatData);

		dialog.dismiss();
	}
}
