/*
 * Receives j objects through a, casts each to f and passes it to receiveMessageFromServer on the
 * application's message center; nothing is kept here.
 */
package com.ralvotec.ui.login;

import a.c.b.a.q;
import a.c.b.a.c.f;
import a.c.b.a.c.j;

import com.ralvotec.base.ESchoolApplication;

final class LoadingLoginListener implements q {
	final LoadingActivity activity;

	LoadingLoginListener(LoadingActivity loadingActivity) {
		this.activity = loadingActivity;
	}

	public final void a(j messageBase) {
		f messageService = (f) messageBase;
		ESchoolApplication.getInstance().getMessageCenter()
				.receiveMessageFromServer(messageService);
	}
}
