/*
 * Fetches page 1 of replies in the background, stores it in the activity's replyResult and posts
 * the outcome to the handler: code 1 with the list object on success, or code 6 (refresh failed)
 * when the fetch threw.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Message;

import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QSpaceLeaveMsg;
import com.ralvotec.service.SpaceService;

import java.util.List;

/**
 * @fileName RefreshTask2.java
 * 
 *           刷新查询
 * 
 */
final class RefreshTask2 extends AsyncTask {

	final ClassSpaceLeaveMsgReplyActivitiy activity;

	RefreshTask2(ClassSpaceLeaveMsgReplyActivitiy classSpaceLeaveMsgReplyActivitiy) {
		activity = classSpaceLeaveMsgReplyActivitiy;
	}

	@Override
	protected Object doInBackground(Object... params) {
		String urltemp = (String) params[0];
		return fetchRefreshedLeaveMsgs(urltemp);
	}

	private ApiResult<List<QSpaceLeaveMsg>> fetchRefreshedLeaveMsgs(String urltemp) {
		try {
			// Any Exception is caught here, not only RestClientException. Null is then
			// returned.
			activity.replyResult = SpaceService
					.getLeaveMessages(urltemp);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return activity.replyResult;
	}

	@Override
	protected void onPostExecute(Object result) {
		ApiResult<List<QSpaceLeaveMsg>> result1 = (ApiResult<List<QSpaceLeaveMsg>>) result;
		super.onPostExecute(result1);
		// Null here means the fetch threw, so the handler gets a failure code rather than a null
		// list.
		if (result1 == null) {
			activity.handler.obtainMessage(6).sendToTarget();
			return;
		}
		Message msg = activity.handler
				.obtainMessage(1);
		// A null result object still sends code 1. The handler then leaves the list as it is and
		// only stops the refresh indicator.
		msg.obj = result1.getResultObject();
		msg.sendToTarget();
	}
}
