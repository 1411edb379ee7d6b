/*
 * Same forwarding as LoadingLoginListener but held by Login: a casts each j to f and passes it to
 * the message center.
 */
package com.ralvotec.ui.login;

import a.c.b.a.q;
import a.c.b.a.c.f;
import a.c.b.a.c.j;

import com.ralvotec.base.ESchoolApplication;

final class LoginServerListener implements q {
	final Login login;
	
	LoginServerListener(Login login) {
		this.login = login;
	}

	public final void a(j messageBase) {
		f messageService = (f) messageBase;
		ESchoolApplication.getInstance().getMessageCenter()
				.receiveMessageFromServer(messageService);
	}
}
