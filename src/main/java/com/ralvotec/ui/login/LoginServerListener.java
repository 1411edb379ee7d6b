package com.ralvotec.ui.login;

import app.push.client.core.MessageListener;
import app.push.client.core.message.MessageBase;
import app.push.client.core.message.MessageService;

import com.ralvotec.base.ESchoolApplication;

/**
 * Forwards every server message to the application's message center. The cast assumes each
 * MessageBase is a MessageService.
 */
final class LoginServerListener implements MessageListener {
	final Login login;
	
	LoginServerListener(Login login) {
		this.login = login;
	}

	public final void onMessageReceived(MessageBase messageBase) {
		MessageService messageService = (MessageService) messageBase;
		ESchoolApplication.getInstance().getMessageCenter()
				.receiveMessageFromServer(messageService);
	}
}
