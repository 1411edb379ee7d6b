/*
 * On what 2, sets the session list height to heightRatio times the row count in msg.obj, truncated
 * to int: 80.5 × 3 = 241.5 gives 241.
 */
package com.ralvotec.ui.wxclient.background;

import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

final class ImageHeightHandler extends Handler {

	final FeedFragment fragment;
	
	ImageHeightHandler(FeedFragment feedFragment) {
		this.fragment = feedFragment;
	}

	@Override
    public final void handleMessage(Message msg) {
    	switch ( msg.what ) {
    	case 2:
    		if (msg.obj != null) {
    			int count = (Integer) msg.obj;
    			// The list's parent must be a FrameLayout, or this cast fails.
    			FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) this.fragment.sessionListView
    					.getLayoutParams();
    			layout.height = (int) (this.fragment.heightRatio * count);
    			this.fragment.sessionListView.setLayoutParams(layout);
    		}
    		break;
    	}
    	super.handleMessage(msg);
    }
}
