/*
 * Same flow as the refresh runnable: after 200 ms it posts message 6 when offline; otherwise, on
 * the UI thread, it clears the static page cache, notifies the adapter if present and starts a
 * fresh reload task on commentUrl.
 */
package com.ralvotec.ui.wxclient;

import com.ralvotec.base.ESchoolApplication;

final class ReviewRetryRunnable implements Runnable
{
    final ReviewSharePraiseActivity activity;

    ReviewRetryRunnable(ReviewSharePraiseActivity activity)
    {
        this.activity = activity;
    }
	public final void run() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		if (!ESchoolApplication.isNetworkConnected()) {
			activity.handler.obtainMessage(6).sendToTarget();
		} else {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// Clearing first means the list shows empty until message 1 brings the
					// reloaded comments.
					ReviewSharePraiseActivity.pageCache.clear();
					if (ReviewSharePraiseActivity.commentAdapter != null) {
						ReviewSharePraiseActivity.commentAdapter.notifyDataSetChanged();
					}
					CommentListReloadTask task_reload = new CommentListReloadTask(activity,(byte) 0);
					task_reload.execute(activity.commentUrl);
				}
			});
		}
	}
}
