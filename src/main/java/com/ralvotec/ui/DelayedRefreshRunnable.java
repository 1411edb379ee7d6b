/*
 * Waits two seconds, loads more chat messages, then sends code 1 so the UI handler refreshes the
 * list. An interruption only cuts the wait short.
 */
package com.ralvotec.ui;

final class DelayedRefreshRunnable implements Runnable {

	public final void run() {
		try {
			Thread.sleep(2000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		chatActivity.loadMore();
		chatActivity.uiHandler.obtainMessage(1).sendToTarget();
	}

	final ChatActivity chatActivity;

	DelayedRefreshRunnable(ChatActivity activity) {
		chatActivity = activity;
	}
}
