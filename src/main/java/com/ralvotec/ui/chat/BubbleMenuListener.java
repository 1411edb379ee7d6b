/*
 * Handles the copy and delete menu opened by showTextMenu, where the which index follows that
 * menu's item order.
 */
package com.ralvotec.ui.chat;

import android.content.DialogInterface;

import com.ralvotec.ui.ChatActivity;

final class BubbleMenuListener implements DialogInterface.OnClickListener
{
	final ChatBubbleView bubbleView;
	private final ChatActivity activity;

	BubbleMenuListener(ChatBubbleView chatBubbleView,
			ChatActivity chatActivity)
	{
		bubbleView = chatBubbleView;
		activity = chatActivity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		if (which == 0)
		{
			bubbleView.copyText();
		} else if (which == 1)
		{
			// Deletion goes through the activity by message id.
			activity.deleteMessage(bubbleView.chatData.id);
		}
	}
}
