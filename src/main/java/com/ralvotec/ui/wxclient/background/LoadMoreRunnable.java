/*
 * Requests the next feed page on a worker thread, or sends what 7 when offline.
 */
package com.ralvotec.ui.wxclient.background;

import com.ralvotec.base.ESchoolApplication;

final class LoadMoreRunnable implements Runnable {

	final FeedFragment fragment;
	
	LoadMoreRunnable(FeedFragment feedFragment) {
		this.fragment = feedFragment;
	}

	@Override
    public final void run() {
		try {
			Thread.sleep(200);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
		// The page advances only while hasMore is true, and hasMore is then cleared: page 1
		// becomes 2, and a quick second call before the handler resets hasMore stays at 2.
		if (FeedFragment.hasMore) {
			this.fragment.page = this.fragment.page + 1;
			FeedFragment.hasMore = false;
		}

    	String urltemp = this.fragment.feedUrlPrefix + this.fragment.page + "/10";
    	ObjectFetchQuietTask task = new ObjectFetchQuietTask(this.fragment, (byte) 0);
    	if( !ESchoolApplication.isNetworkConnected()) {
			this.fragment.feedHandler.obtainMessage(7).sendToTarget();
		} else {
			task.execute(urltemp);  
		}  
    }
}
