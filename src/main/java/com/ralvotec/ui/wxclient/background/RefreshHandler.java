/*
 * Runs AssistantFragment.loadData2 when message 0 arrives, on the handler's looper; ScenesReceiver
 * sends this message after calling loadData, and other codes are ignored.
 */
package com.ralvotec.ui.wxclient.background;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class RefreshHandler extends Handler {
	
	final AssistantFragment fragment;
	
	RefreshHandler(AssistantFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Log.d(AssistantFragment.TAG, "--case REFRESHVIEW-");
			fragment.loadData2();
			break;
		}
		super.handleMessage(msg);	    
	}

}
