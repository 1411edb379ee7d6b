/*
 * Runs pull-to-refresh on a worker thread. After a 200 ms pause it sends what 6 when offline;
 * otherwise it resets paging to page 1, allows more pages again and starts the fetch for that
 * page.
 */
package com.ralvotec.ui.wxclient.background;

import android.util.Log;

import com.ralvotec.base.ESchoolApplication;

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
    	
    	// Created on the worker thread but executed only inside the runnable posted below.
    	final ObjectFetchToastTask task = new ObjectFetchToastTask(this.fragment, (byte) 0);
    	if( !ESchoolApplication.isNetworkConnected()) {
			this.fragment.feedHandler.obtainMessage(6).sendToTarget();
		} else {
			this.fragment.page = 1;
			FeedFragment.hasMore = true;
	    	final String urltemp = this.fragment.feedUrlPrefix + this.fragment.page + "/10";
	    	
	    	Log.d(FeedFragment.TAG, "--onRefresh urltemp->>"+ urltemp);
			// Cleared on the UI thread, through the fragment's handler, before the new page arrives.
			this.fragment.feedHandler.post(new Runnable() {
				public void run() {
					if (FeedFragment.feedList != null) {
						FeedFragment.feedList.clear();
					}
					if (FeedFragment.feedAdapter != null) {
						FeedFragment.feedAdapter.notifyDataSetChanged();
					}
					// Started in the same posted runnable right after the clear, so the clear
					// always comes before the fetch.
					task.execute(urltemp);
				}
			});
		}
    }
}
