/*
 * Timer task that, on each tick, sends an empty message with code 1 to the fragment's
 * timerHandler.
 */
package com.ralvotec.ui.wxclient.background;

import java.util.TimerTask;

final class AutoScrollTask extends TimerTask {

	final FeedFragment fragment;
	AutoScrollTask(FeedFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public final void run() {
            this.fragment.timerHandler.sendEmptyMessage(1);  
    }
}
