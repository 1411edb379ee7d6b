package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Message;

import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QSpaceLeaveMsg;
import com.ralvotec.service.SpaceService;

import java.util.List;

import org.springframework.web.client.RestClientException;

/**
 * @fileName LoadMoreTask2.java
 * 
 *           加载更多的查询
 * 
 */
final class LoadMoreTask2 extends AsyncTask {

	final ClassSpaceLeaveMsgReplyActivitiy activity;

	LoadMoreTask2(ClassSpaceLeaveMsgReplyActivitiy classSpaceLeaveMsgReplyActivitiy) {
		activity = classSpaceLeaveMsgReplyActivitiy;
	}

	@Override
	protected Object doInBackground(Object... params) {
		String urltemp = (String) params[0];
		return fetchMoreLeaveMsgs(urltemp);
	}

	private ApiResult<List<QSpaceLeaveMsg>> fetchMoreLeaveMsgs(String urltemp) {
		try {
			// This writes the same replyResult field as the load and refresh tasks. After a
			// RestClientException, null is returned.
			activity.replyResult = SpaceService
					.getLeaveMessages(urltemp);
		} catch (RestClientException e) {
			e.printStackTrace();
			return null;
		}
		return activity.replyResult;
	}

	@Override
	protected void onPostExecute(Object result) {
		ApiResult<List<QSpaceLeaveMsg>> result1 = (ApiResult<List<QSpaceLeaveMsg>>) result;
		super.onPostExecute(result1);
		if (result1 == null) {
			// Code 7 (load more failed) stops the indicator and shows the failure.
			activity.handler.obtainMessage(7).sendToTarget();
			return;
		}
		Message msg = activity.handler.obtainMessage(2);
		// The list is sent with code 2, and the handler appends it to the replies already shown.
		msg.obj = result1.getResultObject();
		msg.sendToTarget();
	}
}
