/*
 * Resets paging and starts RefreshLeaveMsgTask after a 200 ms pause, or sends message 6 to the
 * handler when offline.
 */
package com.ralvotec.ui.wxclient;

import android.util.Log;

import com.ralvotec.base.ESchoolApplication;

final class RefreshRunnable2 implements Runnable {

  final ClassSpaceActivity activity;

  RefreshRunnable2(ClassSpaceActivity activity) {
    super();
    this.activity = activity;
  }

  public void run() {
    try {
      Thread.sleep(200L);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    final RefreshLeaveMsgTask refreshLeaveMsgTask = new RefreshLeaveMsgTask(activity);
    if (ESchoolApplication.isNetworkConnected()) {

      // Resetting page to 1 and isFirstLoad to true lets the next LoadMoreRunnable2 run move on to
      // page 2.
      activity.page = 1;
      ClassSpaceActivity.isFirstLoad = true;
      final String urltemp = "0/class/" + activity.classId + "/" + activity.page + "/10";
      Log.d(ClassSpaceActivity.TAG, "--onRefresh urltemp->>" + urltemp);
      // The list is cleared and the adapter notified on the UI thread, and the task is started
      // there too, so the new page lands in an empty list.
      activity.runOnUiThread(new Runnable() {
        public void run() {
          activity.leaveMsgs.clear();
          if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
          }
          refreshLeaveMsgTask.execute(urltemp);
        }
      });
    } else {
      activity.handler.obtainMessage(6).sendToTarget();
    }
  }
}
