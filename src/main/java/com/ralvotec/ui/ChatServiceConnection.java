/*
 * Connects the chat screen to the messaging service. On connect, it keeps the facade and its
 * connection adapter, which getChatService hands to senders. For one-to-one chats it also starts
 * the read-receipt thread. On disconnect, both references are cleared.
 */
package com.ralvotec.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.ralvotec.data.MessageType;
import com.ralvotec.service.XmppConnectionAdapter;
import com.ralvotec.service.xmpp.IXmppFacade;
import com.ralvotec.service.xmpp.XmppFacadeStub;

public final class ChatServiceConnection
	implements ServiceConnection {

	public ChatServiceConnection(ChatActivity activity) {
		chatActivity = activity;
	}

	/**
	 * Null before the first successful connect and after a disconnect.
	 */
	public final XmppConnectionAdapter getChatService() {
		return chatService;
	}

	public final void onServiceConnected(ComponentName name, IBinder binder) {
		serviceStub = XmppFacadeStub.asInterface(binder);
		try {
			// Any error here is only logged, and no read-receipt thread starts.
			chatService = (XmppConnectionAdapter) serviceStub.getXmppConnection();
			// The read-receipt thread starts only for one-to-one chats with a live connection. sessionId
			// fills both arguments.
			if (chatActivity.messageType == MessageType.ptp && chatService != null) {
				chatActivity.messageBusiness.startReadReceiptThread(chatService, chatActivity.sessionId,
					chatActivity.sessionId);
			}
		} catch (Exception e) {
			Log.e("ESchoolService", "onServiceConnected error.", e);
		}
	}

	public final void onServiceDisconnected(ComponentName name) {
		serviceStub = null;
		chatService = null;
	}

	private XmppConnectionAdapter chatService;
	private IXmppFacade serviceStub;
	final ChatActivity chatActivity;
}
