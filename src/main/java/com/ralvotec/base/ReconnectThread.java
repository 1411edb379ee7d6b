/*
 * Calls reconnect on the service's shared XMPP session off the main thread, for
 * BeemBroadcastReceiver.
 */
package com.ralvotec.base;

final class ReconnectThread extends Thread {
		final ESchoolService.BeemBroadcastReceiver receiver;

		ReconnectThread(ESchoolService.BeemBroadcastReceiver r) {
			this.receiver = r;
		}

		@Override
		public final void run() {
			receiver.service.xmppSession.reconnect();
			super.run();
		}
	}
