// Stand-in for the Umeng analytics/update SDK's update listener (com.mobclick.android.UmengUpdateListener).
package com.mobclick.android;

public interface UmengUpdateListener {
	/** 0 update found, 1 no update, 2 no wifi, 3 time out. */
	void onUpdateReturned(int status);
}
