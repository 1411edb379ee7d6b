/*
 * After a short pause, picks the page to request for load-more, then starts LoadMoreTask2, or
 * posts code 7 when offline.
 */
package com.ralvotec.ui.wxclient;

import android.util.Log;

import com.ralvotec.base.ESchoolApplication;

/**
 * @fileName LoadMoreRunnable3.java
 * 
 *           加载更多
 * 
 */
final class LoadMoreRunnable3 implements Runnable {

	final ClassSpaceLeaveMsgReplyActivitiy activity;

	LoadMoreRunnable3(ClassSpaceLeaveMsgReplyActivitiy classSpaceLeaveMsgReplyActivitiy) {
		activity = classSpaceLeaveMsgReplyActivitiy;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// The page advances only after a refresh or a non-empty page set the flag. Clearing the
		// flag here makes a second call, made before a result arrives, reuse the same page. Page 1
		// with the flag set requests page 2.
		if (ClassSpaceLeaveMsgReplyActivitiy.isFirstLoad) {
			activity.page++;
			ClassSpaceLeaveMsgReplyActivitiy.isFirstLoad = false;
		}
		String urltemp = "1/leaveid/" + activity.leaveId + "/" + activity.page + "/10";
		Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "--onMore urltemp->>" + urltemp);
		LoadMoreTask2 loadMoreTask = new LoadMoreTask2(activity);
		if (!ESchoolApplication.isNetworkConnected()) {
			activity.handler.obtainMessage(7).sendToTarget();
		} else {
			Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "--else-");
			loadMoreTask.execute(urltemp);
		}
	}
}
