/*
 * Requests the next page of leave messages through LoadMoreLeaveMsgTask after a 200 ms pause, or
 * sends message 7 to the handler when offline.
 */
package com.ralvotec.ui.wxclient;

import android.util.Log;

import com.ralvotec.base.ESchoolApplication;

final class LoadMoreRunnable2 implements Runnable {
  final ClassSpaceActivity activity;

  LoadMoreRunnable2(ClassSpaceActivity activity) {
    super();
    this.activity = activity;
  }

  public void run() {
    try {
      Thread.sleep(200L);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    // RefreshRunnable2 sets the static isFirstLoad back to true, so the first load-more after a
    // refresh moves page from 1 to 2; this method increments page only while that flag is set.
    if (ClassSpaceActivity.isFirstLoad) {
      activity.page++;
      ClassSpaceActivity.isFirstLoad = false;
    }

    String urltemp = "0/class/" + activity.classId + "/" + activity.page + "/10";
    Log.d(ClassSpaceActivity.TAG, "--onMore urltemp->>" + urltemp);

    LoadMoreLeaveMsgTask loadMoreLeaveMsgTask = new LoadMoreLeaveMsgTask(activity);

    if (ESchoolApplication.isNetworkConnected()) {
      Log.d(ClassSpaceActivity.TAG, "--else-");
      loadMoreLeaveMsgTask.execute(urltemp);
    } else {
      activity.handler.obtainMessage(7).sendToTarget();
    }
  }
}
