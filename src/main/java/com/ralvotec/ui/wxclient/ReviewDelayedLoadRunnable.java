/*
 * After a 200 ms pause, starts the first comment load: with no network it posts message 5 to the
 * activity's handler; otherwise it stores a new CommentListFetchTask in the activity's static
 * shareTask and runs it on commentUrl.
 */
package com.ralvotec.ui.wxclient;

import android.util.Log;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;

final class ReviewDelayedLoadRunnable implements Runnable
{
    final ReviewSharePraiseActivity activity;

    ReviewDelayedLoadRunnable(ReviewSharePraiseActivity activity)
    {
        this.activity = activity;
    }
	public final void run() {
		try {
			// An interrupted sleep is only printed, and the load goes on.
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		if (!ESchoolApplication.isNetworkConnected()) {
			String string = activity.getResources().getString(R.string.Network_is_unreachable);
			activity.handler.obtainMessage(5).sendToTarget();
		} else {
			Log.d(ReviewSharePraiseActivity.TAG, "--url->>" + activity.commentUrl);
			ReviewSharePraiseActivity.shareTask = new CommentListFetchTask(activity, (byte) 0);
			ReviewSharePraiseActivity.shareTask.execute(activity.commentUrl);
		}
	}

}
