/*
 * Drives a profile update on ProfileBase. Message 1 opens the loading dialog, and message 3 starts
 * UpdatePropertiesTask with the activity's updateHandler and userInfo. Messages 5, 4 and 2 close
 * the dialog and pass success or failure to saveChanges; 2 shows hintText, while 4 shows a fixed
 * failure toast.
 */
package com.ralvotec.ui.wxclient;

import android.os.Handler;
import android.os.Message;

import com.ralvotec.ui.async.UpdatePropertiesTask;
import com.ralvotec.util.ToastUtil;

final class ProfileUpdateHandler extends Handler
{
	final ProfileBase activity;
	ProfileUpdateHandler(ProfileBase profilebase1)
	{
		activity = profilebase1;
		
	}

	public final void handleMessage(Message message)
	{
		switch(message.what)
		{
		case 1:
			activity.loadingDialog.show();
			activity.loadingDialog.setMessageText("开始更新资料...");
			 break;
		// The update runs only from this message, so the dialog from message 1 is expected to be
		// open already.
		case 3: 
			(new UpdatePropertiesTask(activity.updateHandler)).execute(activity.userInfo);
			break;
		case 5:
			activity.loadingDialog.setMessageText("更新成功！");
			activity.loadingDialog.dismiss();
			activity.saveChanges(true);
			break;
		case 4:
			activity.loadingDialog.dismiss();
			ToastUtil.show(activity, "更新失败！");
			activity.saveChanges(false);
			break;
		
		case 2:
			activity.loadingDialog.dismiss();
			 ToastUtil.show(activity, activity.hintText);
			activity.saveChanges(false);
			break;
		}
		super.handleMessage(message);
	}
}
