/*
 * Timer task that, when it fires, has its RequestManager run another pass over the pending queue.
 */
package com.ralvotec.cache;

import java.util.TimerTask;

final class QueueTask extends TimerTask {
	final RequestManager manager;

	QueueTask(RequestManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		manager.processQueue();
	}
}
