/*
 * Handles the one-item picture menu teachers get from showPictureMenu, where index 0 deletes the
 * message by its id through the activity.
 */
package com.ralvotec.ui.chat;

import android.content.DialogInterface;

import com.ralvotec.ui.ChatActivity;

final class PictureDeleteListener implements DialogInterface.OnClickListener
{
	final ChatBubbleView bubbleView;
	private final ChatActivity activity;

	PictureDeleteListener(ChatBubbleView chatBubbleView,
			ChatActivity chatActivity)
	{
		bubbleView = chatBubbleView;
		activity = chatActivity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		if (which == 0)
			activity.deleteMessage(bubbleView.chatData.id);
	}
}
