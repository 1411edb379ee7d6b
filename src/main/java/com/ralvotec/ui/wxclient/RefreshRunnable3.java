/*
 * Restarts the reply list from page 1 after a short pause. When online it resets page and
 * isFirstLoad, then on the UI thread clears the shown replies and starts RefreshTask2. When
 * offline it posts code 6 (refresh failed) and changes nothing else.
 */
package com.ralvotec.ui.wxclient;

import android.util.Log;

import com.ralvotec.base.ESchoolApplication;

/**
 * @fileName RefreshRunnable3.java
 * 
 *           刷新任务线程
 * 
 */
final class RefreshRunnable3 implements Runnable {

	final ClassSpaceLeaveMsgReplyActivitiy activity;

	RefreshRunnable3(ClassSpaceLeaveMsgReplyActivitiy classSpaceLeaveMsgReplyActivitiy) {
		activity = classSpaceLeaveMsgReplyActivitiy;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		final RefreshTask2 refreshTask = new RefreshTask2(activity);
		if (!ESchoolApplication.isNetworkConnected()) {
			activity.handler.obtainMessage(6).sendToTarget();
		} else {
			activity.page = 1;
			ClassSpaceLeaveMsgReplyActivitiy.isFirstLoad = true;
			final String urltemp = "1/leaveid/" + activity.leaveId + "/" + activity.page + "/10";
			Log.d(ClassSpaceLeaveMsgReplyActivitiy.TAG, "--onRefresh urltemp->>" + urltemp);
			// The list is changed on the UI thread, where the adapter reads it, and the task
			// starts only after the clear.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					activity.replies.clear();
					if (ClassSpaceLeaveMsgReplyActivitiy.replyAdapter != null) {
						ClassSpaceLeaveMsgReplyActivitiy.replyAdapter.notifyDataSetChanged();
					}
					refreshTask.execute(urltemp);
				}
			});
		}
	}
}
