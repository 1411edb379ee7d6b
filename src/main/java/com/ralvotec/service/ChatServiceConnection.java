/*
 * Holds the binder-side XMPP facade and its connection while the app is bound to the chat service.
 * onServiceConnected wraps the binder and then fetches the connection from it.
 * onServiceDisconnected clears both, so the getters return null before binding and after the
 * service goes away.
 */
package com.ralvotec.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.ralvotec.service.xmpp.IXmppFacade;
import com.ralvotec.service.xmpp.XmppFacadeStub;

import java.io.Serializable;

public final class ChatServiceConnection implements ServiceConnection, Serializable {
	private static final long serialVersionUID = 1L;
	private IXmppFacade remoteService;
	private XmppConnectionAdapter remoteConnection;

	public final IXmppFacade getRemoteService() {
		return this.remoteService;
	}

	public final XmppConnectionAdapter getRemoteConnection() {
		return this.remoteConnection;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		this.remoteService = XmppFacadeStub.asInterface(service);
		try {
			// If fetching the connection fails, the facade is kept but the connection keeps its
			// previous value, which is null on the first bind.
			this.remoteConnection = ((XmppConnectionAdapter) this.remoteService.getXmppConnection());
		} catch (Exception e) {
			Log.e("ESchoolService", "onServiceConnected error.", e);
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		this.remoteService = null;
		this.remoteConnection = null;
	}
}
