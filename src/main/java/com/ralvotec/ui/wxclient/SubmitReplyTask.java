/*
 * Sends the typed reply in the background and hands the saved message to the handler as code 10.
 * The message is built from the logged-in user's id, the activity's leaveId and the current time,
 * with target type "leaveid". If the save throws, the empty ApiResult created beforehand is
 * returned instead of null, so onPostExecute still posts code 10.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QSpaceLeaveMsg;
import com.ralvotec.service.SpaceService;

import java.util.Calendar;

import org.springframework.web.client.RestClientException;

/**
 * @fileName SubmitReplyTask.java
 * 
 *           提交回复任务
 * 
 */
final class SubmitReplyTask extends AsyncTask {

	final ClassSpaceLeaveMsgReplyActivitiy activity;

	SubmitReplyTask(ClassSpaceLeaveMsgReplyActivitiy classSpaceLeaveMsgReplyActivitiy) {
		activity = classSpaceLeaveMsgReplyActivitiy;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return sendLeaveMsg();// 发表回复
	}

	/**
	 * 发表回复
	 * 
	 */
	private ApiResult<QSpaceLeaveMsg> sendLeaveMsg() {
		Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "--ESchoolApplication.getUsersConfig().userId->>"
				+ ESchoolApplication.getUserInfo().userId);
		Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "--leaveid->>" + activity.leaveId);
		Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "--Calendar.getInstance().toString()->>"
				+ Calendar.getInstance().toString());
		QSpaceLeaveMsg res = new QSpaceLeaveMsg();
		res.setUid(ESchoolApplication.getUserInfo().userId);// userid
		// The text is read from replyEdit on the background thread at send time. The handler
		// clears the field only after a reply object comes back.
		res.setMessage(activity.replyEdit.getText().toString());// message
		res.setMsgtype(1);// msgtype
		res.setTargettype("leaveid");// targetType
		res.setTargetid(activity.leaveId);// targetid
		res.setIp("");// ip
		// Date.toString() gives the fixed "EEE MMM dd HH:mm:ss zzz yyyy" text form, not a numeric
		// timestamp.
		res.setLeavetime(Calendar.getInstance().getTime().toString());// leavetime
		ApiResult<QSpaceLeaveMsg> result = new ApiResult<QSpaceLeaveMsg>();
		try {
			result = SpaceService.saveLeaveMsg(res);
		} catch (RestClientException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		ApiResult<QSpaceLeaveMsg> result1 = (ApiResult<QSpaceLeaveMsg>) result;
		super.onPostExecute(result1);
		Message msg = activity.handler
				.obtainMessage(10);
		// The handler adds a reply only when this object is non-null, and dismisses the progress
		// dialog in every case.
		msg.obj = result1.getResultObject();
		msg.sendToTarget();
	}
}
