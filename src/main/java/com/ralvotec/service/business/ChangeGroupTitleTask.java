/*
 * Applies a renamed group chat. The new title is written to the session's notice_title column.
 * Then, only while the client is in the foreground, the change is broadcast with the data attached
 * and the message list is asked to refresh.
 */
package com.ralvotec.service.business;

import android.content.ContentValues;
import android.content.Intent;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.groupchat.ChangeGroupTitleData;

/**
 * 更改群消息标题包括名称等业务处理任务对象。
 * 
 */
public final class ChangeGroupTitleTask extends BaseBusinessTask 
{
	final BusinessWorkerManager manager;
	
	public ChangeGroupTitleTask(BusinessWorkerManager manager)
	{
		super("changeGroupTitle");
		this.manager = manager;
	}
	
	@Override
	public final void handle(BaseData data) 
	{
		ChangeGroupTitleData changeGroupTitle = (ChangeGroupTitleData) data;
		// The numeric group id becomes the session key string; for example, 7 becomes "7".
		String groupId = changeGroupTitle.groupId + "";
		String title = changeGroupTitle.title;
		
		// 更新本地数据库群标题
		ContentValues values = new ContentValues();
		values.put("notice_title", title);
		ESchoolApplication.cacheManager.getSessionDao().updateSession(groupId, values);
		
		// While the client is in the background, only the database row changes and no broadcasts
		// are sent.
		if (!ESchoolApplication.getInstance().isClientInBackground())
		{
			// 发送修改群标题消息广播
			Intent intent = new Intent("intent_message_group_chat_edit_titler");
			intent.putExtra("bundle_key_request_data", changeGroupTitle);
			manager.application.sendBroadcast(intent);
			
			// 更新群聊天列表标题
			final Intent updateIntent = new Intent("RefreshMsgListView");
			manager.application.sendBroadcast(updateIntent);
		}
	}
}
