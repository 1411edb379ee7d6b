/*
 * Handles incoming attendance items. Each one is stored as a growth record, and then the user is
 * alerted. If the client is in the background, a status-bar notification is shown; otherwise the
 * running client is signalled through notifyNewMessage. The name "addAttendance" is the key under
 * which the manager registers this task.
 */
package com.ralvotec.service.business;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.AddAttendance;
import com.ralvotec.data.BaseData;

/**
 * AddAttendance任务处理对象，继承自BaseBusinessTask。
 * 
 */
public final class AddAttendanceTask extends BaseBusinessTask 
{	
	final BusinessWorkerManager manager;
	
	public AddAttendanceTask(BusinessWorkerManager manager)
	{
		super("addAttendance");
		this.manager = manager;
	}
	
	@Override
	public final void handle(BaseData data) 
	{
		// Items that already carry response data are not processed.
		if(data.getResponseData()!= null || data == null)
			return;
		
		AddAttendance addattendance = (AddAttendance) data;
		
		ESchoolApplication.cacheManager.getGrowthProcessStore().insertGrowthRecord(addattendance);
		
		// In the background, the notification only appears when shouldNotify allows it, and it
		// shows the item's own content.
		if (ESchoolApplication.getInstance().isClientInBackground())
		{
			if(BusinessWorkerManager.shouldNotify())
			{
				final String notifContent = addattendance.getContent();
				BusinessWorkerManager.showNotification("E校通消息", notifContent, 1);
			}
		}
		else
		{
			ESchoolApplication.getInstance().notifyNewMessage();
		}
	}
}
