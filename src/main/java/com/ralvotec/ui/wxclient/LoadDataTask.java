/*
 * Fetches the first page of replies in the background through SpaceService and, on completion,
 * posts the list object to the handler as code 0. A failed request is not reported with its own
 * code: code 0 then carries a null object, which the handler treats as nothing loaded.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QSpaceLeaveMsg;
import com.ralvotec.service.SpaceService;

import java.util.List;

import org.springframework.web.client.RestClientException;

/**
 * @fileName LoadDataTask.java
 * 
 *           加载数据
 * 
 */
final class LoadDataTask extends AsyncTask {

	final ClassSpaceLeaveMsgReplyActivitiy activity;

	LoadDataTask(ClassSpaceLeaveMsgReplyActivitiy classSpaceLeaveMsgReplyActivitiy) {
		activity = classSpaceLeaveMsgReplyActivitiy;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The only parameter is the path built by LoadDataRunnable2.
		String urltemp = (String) params[0];
		return fetchLeaveMsgs(urltemp);
	}

	private ApiResult<List<QSpaceLeaveMsg>> fetchLeaveMsgs(String urltemp) {
		try {
			// The result is stored in the activity's replyResult, which the refresh and load-more
			// tasks also write. After a RestClientException, null is returned.
			ApiResult<List<QSpaceLeaveMsg>> fetched = SpaceService
					.getLeaveMessages(urltemp);
			activity.replyResult = fetched;
			return fetched;
		} catch (RestClientException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		ApiResult<List<QSpaceLeaveMsg>> result1 = (ApiResult<List<QSpaceLeaveMsg>>) result;
		super.onPostExecute(result1);
		Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG,
				"--result.getResultObject()->>" + (result1 == null ? null : result1.getResultObject()));
		Message msg = activity.handler
				.obtainMessage(0);
		// A null result maps to a null object, so the handler skips replacing the list but still
		// stops the indicator.
		msg.obj = result1 == null ? null : result1.getResultObject();
		msg.sendToTarget();
	}
}
