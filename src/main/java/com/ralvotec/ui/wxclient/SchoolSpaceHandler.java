/*
 * Runs the school space activity's messages: 1 steps the ad gallery, and 2 with a non-null obj
 * refreshes the current item.
 */
package com.ralvotec.ui.wxclient;

import android.os.Handler;
import android.os.Message;

final class SchoolSpaceHandler extends Handler
{
    SchoolSpaceHandler(SchoolSpaceActivity activity)
    {
        this.activity = activity;
    }
	
	public final void handleMessage(Message msg) {
		switch (msg.what ) {  
			case 1: {
				activity.adGallery.setSelection(activity.currentPage++);
				// The post-increment selects the old page first; with pageCount 3 the gallery
				// shows 0, 1, 2, then currentPage wraps to 0.
				activity.currentPage = (activity.currentPage == activity.pageCount)?0:activity.currentPage;
				break;
			}
			case 2: {
				if (msg.obj!=null){
					int obj = ((Integer) msg.obj).intValue();
					SchoolSpaceActivity.refreshCurrentItem();
				}
				break;
			}
		}
		super.handleMessage(msg);

	}
	
	private SchoolSpaceActivity activity;

}
