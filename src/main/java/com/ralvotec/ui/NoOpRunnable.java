/*
 * Runnable whose run does nothing. It only holds the chat activity passed in.
 */
package com.ralvotec.ui;

final class NoOpRunnable
	implements Runnable {

	public final void run() {
	}

	final ChatActivity chatActivity;

	NoOpRunnable(ChatActivity activity) {
		chatActivity = activity;
	}
}
