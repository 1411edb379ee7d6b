/*
 * Runs on the thread that created it and updates the activity's loading dialog. A message with
 * what 0 replaces the dialog text with msg.obj; what 1 shows msg.obj as a toast and dismisses the
 * dialog; other codes are ignored.
 */
package com.ralvotec.ui.contact;

import android.os.Handler;
import android.os.Message;

import com.ralvotec.util.ToastUtil;

final class GradeListHandler extends Handler
{
	final ContactGradeListSelectActivity activity;

	GradeListHandler(ContactGradeListSelectActivity activityArg)
	{
		super();
		activity = activityArg;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			String message = (String) msg.obj;
			activity.loadingDialog.setMessageText(message);
			break;
		case 1:
			String message2 = (String) msg.obj;
			ToastUtil.show(activity.getApplicationContext(), message2);
			activity.loadingDialog.dismiss();
			break;
		}
	}
}
