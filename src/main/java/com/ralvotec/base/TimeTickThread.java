/*
 * Calls the session's reconnect off the main thread when a minute tick finds the session down.
 */
package com.ralvotec.base;

final class TimeTickThread extends Thread {

		final ESchoolService.TimeTickReceiver receiver;

		TimeTickThread(ESchoolService.TimeTickReceiver r) {
			this.receiver = r;
		}

		@Override
		public final void run() {
			receiver.service.xmppSession.reconnect();
			super.run();
		}
	}
