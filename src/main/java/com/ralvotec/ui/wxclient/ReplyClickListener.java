/*
 * Handles the reply screen's buttons. Send checks the typed text, shows the progress dialog and
 * starts SubmitReplyTask. Back closes the activity.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralvotec.R;
import com.ralvotec.util.ToastUtil;

/**
 * @fileName ReplyClickListener.java
 * 
 *           点击事件
 * 
 */
final class ReplyClickListener implements OnClickListener {

	final ClassSpaceLeaveMsgReplyActivitiy activity;

	ReplyClickListener(ClassSpaceLeaveMsgReplyActivitiy classSpaceLeaveMsgReplyActivitiy) {
		activity = classSpaceLeaveMsgReplyActivitiy;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.q_space_leave_msg_send_btn:// 发送回复
			String temps = activity.replyEdit.getText().toString();
			// Empty input only shows a toast and starts no dialog or task. Text made only of
			// spaces passes this check.
			if (temps == null || temps.equals("")) {
				ToastUtil.show(activity.context, activity.context.getResources().getString(
						R.string.edit_null));
				return;
			}
			activity.progressDialog.show();
			activity.progressDialog.setMessageText(activity.context.getResources().getString(R.string.dialog_send));
			SubmitReplyTask submitReplyTask = new SubmitReplyTask(activity);
			// The argument is not used: the task reads the text from replyEdit itself, so the
			// field must keep its text until the task runs.
			submitReplyTask.execute("");
			break;
		case R.id.back_btn:// 返回
			activity.finish();
			break;
		}
	}
}
