/*
 * Resolves a binder to a local IConnectionFacade; unlike XmppConnectionStub it builds no proxy and
 * returns null for remote or mismatched binders.
 */
package com.ralvotec.service.xmpp;

import android.os.IBinder;
import android.os.IInterface;

/**
 * 连接外观Stub。
 */
public final class ConnectionFacadeStub {

	public static IConnectionFacade asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface("com.ralvotec.service.aidl.IConnectionFacade");
		if (iin instanceof IConnectionFacade) {
			return (IConnectionFacade) iin;
		}
		return null;
	}
}
