/*
 * Prepares the first feed page on a worker thread. After a 200 ms pause it builds the URL from
 * feedUrlPrefix and page, so page 1 gives prefix + "1/10". It then sends what 5 when offline, or
 * hands the URL to an ObjectFetchTask.
 */
package com.ralvotec.ui.wxclient.background;

import android.util.Log;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.util.ToastUtil;

final class LoadDataRunnable implements Runnable {

	final FeedFragment fragment;
	
	LoadDataRunnable(FeedFragment feedFragment) {
		this.fragment = feedFragment;
	}

	@Override
    public final void run() {
		try {
			// An interrupted sleep is only printed, and the load goes on.
			Thread.sleep(200);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
    	
    	String urltemp = this.fragment.feedUrlPrefix + this.fragment.page + "/10";
    	
    	Log.d(FeedFragment.TAG, "--loadData urltemp->>"+ urltemp);
		
    	if ( !ESchoolApplication.isNetworkConnected() ) {
			String errorInfo = this.fragment.getResources().getString(R.string.xlistview_error_info);
			
			this.fragment.feedHandler.obtainMessage(5).sendToTarget();
		} else {
			try {
				ObjectFetchTask task = new ObjectFetchTask(this.fragment, (byte) 0);
				task.execute(urltemp);  
			} catch (Exception e) {
				ToastUtil.show(this.fragment.client, "请检查网络1！");
				e.printStackTrace();
			}
		} 
    }
}
