/*
 * Delivers the server's group-info reply to a waiting AddUserToGroupTask. It stores the reply in
 * the task's fields and wakes the thread blocked on the task's lock.
 */
package com.ralvotec.service.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.groupchat.GetGroupInfoById;

/**
 * 接收群组物理信息的广播接收器。
 * 
 */
final class GroupInfoReceiver extends BroadcastReceiver 
{
	final AddUserToGroupTask task;
	
	public GroupInfoReceiver(AddUserToGroupTask task)
	{
		super();
		this.task = task;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) 
	{
		GetGroupInfoById getGroupInfoById = (GetGroupInfoById) intent.getSerializableExtra("bundle_key_request_data");
		BaseData response = getGroupInfoById.getResponseData();
		// Only a reply of the expected type is stored; otherwise groupInfoResponse keeps its
		// previous value.
		if (response != null && response instanceof GetGroupInfoById)
		{
			task.groupInfoResponse = (GetGroupInfoById) response;
		}
		
		// done is set and notify is called even when there is no usable reply, so the waiting
		// thread always wakes.
		synchronized(task.lock)
		{
			task.done = true;
			task.lock.notify();
		}
	}
}
