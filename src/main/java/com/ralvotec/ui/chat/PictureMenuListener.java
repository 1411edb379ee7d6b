/*
 * Handles the two-item picture menu shown to parents, where index 0 saves the chat image into the
 * growth record store and index 1 deletes the message through the activity.
 */
package com.ralvotec.ui.chat;

import android.content.DialogInterface;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.GrowthProcessData;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.operate.AssessmentOrAttendanceOperate;
import com.ralvotec.ui.ChatActivity;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.util.DateTimeHelper;

import org.json.JSONObject;

final class PictureMenuListener implements DialogInterface.OnClickListener
{
	final ChatBubbleView bubbleView;
	private final ChatActivity activity;

	PictureMenuListener(ChatBubbleView chatBubbleView,
			ChatActivity chatActivity)
	{
		bubbleView = chatBubbleView;
		activity = chatActivity;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		if (which == 0)
		{
			JSONObject content = ChatContentUtil
					.parseContent(bubbleView.chatData.contentClient.textContent);
			String path = content.optString("src");
			// The record takes the image source path, the parsed send time, the message id and the
			// sender id from the bubble's message, and is typed as a new picture.
			GrowthProcessData pictureRecord = new GrowthProcessData();
			pictureRecord.setContent(path);
			pictureRecord
					.setDate(DateTimeHelper.parseDateTime(bubbleView.chatData.time));
			pictureRecord.setMsgID(bubbleView.chatData.id);
			pictureRecord.setSenderID(bubbleView.chatData.sender.userId);
			pictureRecord
					.setType(AssessmentOrAttendanceOperate.AttendancePerformanceType.newpic
							.getSourceNumberPrefix());
			// A return of -1 counts as failure and shows no toast. Any other value counts as
			// success.
			if (ESchoolApplication.cacheManager.getGrowthProcessStore().insertGrowthRecord(
					pictureRecord) != -1L)
			{
				ToastUtil.show(bubbleView.context, "添加成长记录成功！");
			}
		} else if (which == 1)
		{
			activity.deleteMessage(bubbleView.chatData.id);
		}
	}
}
