/*
 * Reloads the feed from page 1 when the activity's action button is tapped. Offline, it sends what
 * 6, which ends the refresh and shows a network toast; otherwise it turns on the loading state and
 * fetches page 1.
 */
package com.ralvotec.ui.wxclient.background;

import android.view.View;

import com.ralvotec.base.ESchoolApplication;

final class ReloadClickListener implements View.OnClickListener {

	final FeedFragment fragment;
	
	ReloadClickListener(FeedFragment feedFragment) {
		this.fragment = feedFragment;
	}

	@Override
    public final void onClick(View v) {
		if ( !ESchoolApplication.isNetworkConnected() ) {
			this.fragment.feedHandler.obtainMessage(6).sendToTarget();
		} else {
			this.fragment.client.setLoading(true);
			this.fragment.page = 1;
			FeedFragment.hasMore = true;
	    	String urltemp = this.fragment.feedUrlPrefix + this.fragment.page + "/10";
			ObjectFetchToastTask task = new ObjectFetchToastTask(this.fragment, (byte) 0);
	    	task.execute(urltemp);  
		}  
    }
}
