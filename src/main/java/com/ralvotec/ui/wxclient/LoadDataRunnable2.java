/*
 * Builds the request path from the activity's leaveId and page, then starts a LoadDataTask, or
 * posts code 5 (load failed) when there is no network.
 */
package com.ralvotec.ui.wxclient;

import android.util.Log;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;

/**
 * @fileName LoadDataRunnable2.java
 * 
 *           加载数据任务
 * 
 */
final class LoadDataRunnable2 implements Runnable {

	final ClassSpaceLeaveMsgReplyActivitiy activity;

	LoadDataRunnable2(ClassSpaceLeaveMsgReplyActivitiy classSpaceLeaveMsgReplyActivitiy) {
		activity = classSpaceLeaveMsgReplyActivitiy;
	}

	@Override
	public void run() {
		// With leaveId 42 and page 1 this gives "1/leaveid/42/1/10".
		String urltemp = "1/leaveid/" + activity.leaveId + "/" + activity.page + "/10";
		Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "--loadData urltemp->>" + urltemp);
		if (!ESchoolApplication.isNetworkConnected()) {
			activity.getResources().getString(R.string.Network_is_unreachable);
			activity.handler.obtainMessage(5)
					.sendToTarget();
		} else {
			LoadDataTask loadDataTask = new LoadDataTask(activity);
			loadDataTask.execute(urltemp);
		}
	}
}
