/*
 * Receives packets from the connection and casts each one to a.c.b.a.c.f. It forwards a packet to
 * the application's message center only when its l() differs from the connection's e() and its m()
 * is null.
 */
package com.ralvotec.service;

import com.ralvotec.base.ESchoolApplication;

final class MessageReceiver implements a.c.b.a.q {

	final XmppConnectionAdapter adapter;

	MessageReceiver(XmppConnectionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void a(a.c.b.a.c.j message) {
		a.c.b.a.c.f service = (a.c.b.a.c.f) message;
		
		String password = service.l();
		String currentPassword = adapter.connection.e();
		if (!password.equals(currentPassword)) {
			a.c.b.a.c.z error = service.m();
			if (error != null) {
				if (error.a().equals("remote-server-not-found")) {
				}
			} else {
				ESchoolApplication.getInstance().getMessageCenter()
						.receiveMessageFromServer(service);
			}
		}
	}
}
