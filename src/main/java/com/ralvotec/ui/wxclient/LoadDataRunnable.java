/*
 * Builds the leave-message path for the activity's class and current page with a page size of 10,
 * and starts InitialLeaveMsgTask with it; for example, classId 42 and page 1 give 0/class/42/1/10.
 * Without a network it sends message 5 to the handler instead.
 */
package com.ralvotec.ui.wxclient;

import android.util.Log;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;

final class LoadDataRunnable implements Runnable {
  final ClassSpaceActivity activity;

  LoadDataRunnable(ClassSpaceActivity activity) {
    super();
    this.activity = activity;
  }

  public void run() {

    String urltemp = "0/class/" + activity.classId + "/" + activity.page + "/10";
    Log.d(ClassSpaceActivity.TAG, "--loadData urltemp->>" + urltemp);

    if (ESchoolApplication.isNetworkConnected()) {
      new InitialLeaveMsgTask(activity).execute(urltemp);
    } else {
      activity.getResources().getString(R.string.no_network);

      activity.handler.obtainMessage(5).sendToTarget();
    }
  }

}
