package com.ralvotec.ui.login;

import app.push.client.core.MessageListener;
import app.push.client.core.message.MessageBase;
import app.push.client.core.message.MessageService;

import com.ralvotec.base.ESchoolApplication;

/**
 * Forwards every server message to the application's message center. The cast assumes each
 * MessageBase is a MessageService.
 */
final class LoadingLoginListener implements MessageListener {
	final LoadingActivity activity;

	LoadingLoginListener(LoadingActivity loadingActivity) {
		this.activity = loadingActivity;
	}

	public final void onMessageReceived(MessageBase messageBase) {
		MessageService messageService = (MessageService) messageBase;
		ESchoolApplication.getInstance().getMessageCenter()
				.receiveMessageFromServer(messageService);
	}
}
