/*
 * After a 200 ms pause, reloads the comments: with no network it posts message 6; otherwise, on
 * the UI thread, it clears the static page cache, refreshes the adapter if one exists and runs a
 * reload on commentUrl.
 */
package com.ralvotec.ui.wxclient;

import com.ralvotec.base.ESchoolApplication;

final class ReviewRefreshRunnable implements Runnable
{
    final ReviewSharePraiseActivity activity;

    ReviewRefreshRunnable(ReviewSharePraiseActivity activity)
    {
        this.activity = activity;
    }
	public final void run() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		// Declared final so the UI-thread runnable below can capture it.
		final CommentListReloadTask task_reload = new CommentListReloadTask(activity,(byte) 0);
		
		if (!ESchoolApplication.isNetworkConnected()) {
			activity.handler.obtainMessage(6).sendToTarget();
		} else {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					ReviewSharePraiseActivity.pageCache.clear();
					if (ReviewSharePraiseActivity.commentAdapter != null) {
						ReviewSharePraiseActivity.commentAdapter.notifyDataSetChanged();
					}
					task_reload.execute(activity.commentUrl);
				}
			});
		}
	}

}
