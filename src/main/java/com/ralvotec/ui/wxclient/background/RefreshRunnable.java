package com.ralvotec.ui.wxclient.background;

import android.util.Log;

import com.ralvotec.base.ESchoolApplication;

/**
 * Pull-to-refresh. Offline it posts message 6; otherwise it resets to page 1, re-enables paging
 * and empties the shared list before fetching.
 */
final class RefreshRunnable implements Runnable {

	final FeedFragment fragment;
	
	RefreshRunnable(FeedFragment feedFragment) {
		this.fragment = feedFragment;
	}

	@Override
    public final void run() {
    	try {
			Thread.sleep(200);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
    	
    	ObjectFetchToastTask task = new ObjectFetchToastTask(this.fragment, (byte) 0);
    	if( !ESchoolApplication.isNetworkConnected()) {
			this.fragment.feedHandler.obtainMessage(6).sendToTarget();
		} else {
			this.fragment.page = 1;
			FeedFragment.hasMore = true;
			// Cleared on this worker thread before the new page arrives.
			FeedFragment.feedList.clear();
	    	String urltemp = this.fragment.feedUrlPrefix + this.fragment.page + "/10";
	    	
	    	Log.d(FeedFragment.TAG, "--onRefresh urltemp->>"+ urltemp);
	    	task.execute(urltemp);
		}
    }
}
