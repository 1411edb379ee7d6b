/*
 * Hands events from the a.c.b.a.l interface to the owning XmppConnectionAdapter: two of its
 * methods can call the adapter's reconnect(), and the third sends a success notice to the
 * adapter's registered remote listeners. It reads the adapter's shared listeners list, so each
 * broadcast follows the RemoteCallbackList rule that every beginBroadcast is paired with a
 * finishBroadcast.
 */
package com.ralvotec.service;

import android.os.RemoteException;
import android.util.Log;

import com.ralvotec.service.xmpp.IConnectionListener;

/**
 * Implements an connection event to {@link a.c.b.a.ar} .
 */
final class ConnectionEventListener implements a.c.b.a.l {

	/**
	 * The facade.
	 */
	final XmppConnectionAdapter adapter;

	/**
	 * The constructor.
	 * 
	 * @param facade
	 *            The facade.
	 */
	public ConnectionEventListener(final XmppConnectionAdapter facade) {
		this.adapter = facade;
	}

	@Override
	public final void a() {
		Log.d("XmppConnectionAdapter", "connectionClosed");
		// Every call here asks for a reconnect; if one is already running, reconnect() returns
		// without doing anything.
		this.adapter.reconnect();
	}

	@Override
	public final void a(final Exception cause) {
		Log.d("XmppConnectionAdapter", "connectionClosedOnError " + cause.getMessage());
		// Only a message exactly equal to this conflict text skips the reconnect; every other
		// error reconnects, including one whose message is null.
		if ("stream:error (conflict)".equals(cause.getMessage())) {
			// 该账号在其他地方登录或你已被挤下线
			Log.e("XmppConnectionAdapter", "该账号在其他地方登录，你已被挤下线");
		}else{
			this.adapter.reconnect();
		}
	}

	@Override
	public final void b() {
		Log.d("XmppConnectionAdapter", "reconnectionSuccessful");
		// beginBroadcast returns the number of live callbacks and must be matched by
		// finishBroadcast below. A RemoteException from one listener is logged and the loop goes
		// on, so the remaining listeners are still called.
		int N = adapter.listeners.beginBroadcast();
		for (int i = 0; i < N; i++) {
			IConnectionListener listener = adapter.listeners.getBroadcastItem(i);
			if (listener != null) {
				try {
					listener.reconnectionSuccessful();
				} catch (RemoteException e) {
					Log.w("XmppConnectionAdapter",
							"Error while triggering remote connection listeners",
							e);
				}
			}
		}
		adapter.listeners.finishBroadcast();
	}

}
