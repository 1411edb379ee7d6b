/*
 * Drives the loading dialog for a profile save on ProfileBase. Message 1 opens the dialog. The
 * other two messages close it and report failure or success through onSaveFinished, and the
 * failure path shows the activity's hintText as a toast.
 */
package com.ralvotec.ui.wxclient;

import android.os.Handler;
import android.os.Message;

import com.ralvotec.util.ToastUtil;

final class ProfileSaveHandler extends Handler
{
	final ProfileBase activity;
	ProfileSaveHandler(ProfileBase profilebase1)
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
		case 2:
			activity.loadingDialog.dismiss();
			 ToastUtil.show(activity, activity.hintText);
			activity.onSaveFinished(false);
			break;
		case 3:
			activity.loadingDialog.setMessageText("更新成功");
			activity.loadingDialog.dismiss();
			activity.onSaveFinished(true);
			break;
		}
		super.handleMessage(message);
	}
}
