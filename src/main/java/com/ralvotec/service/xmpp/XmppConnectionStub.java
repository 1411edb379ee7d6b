/*
 * Server side of the IXmppConnection binder. Subclasses supply the connection operations, and this
 * class derives the interface queries from them and decodes incoming transactions. onTransact maps
 * codes 1 to 11 onto interface methods, reading arguments and writing replies in a fixed order
 * that XmppConnectionProxy callers must match. asInterface returns the local object within the
 * same process and a proxy otherwise.
 */
package com.ralvotec.service.xmpp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 消息通信服务Stub。
 */
public abstract class XmppConnectionStub extends Binder implements IXmppConnection {
	/**
	 * Must equal the token callers write; enforceInterface rejects any transaction carrying a
	 * different one.
	 */
	private static final String DESCRIPTOR = "com.ralvotec.service.aidl.IXmppConnection";

	public XmppConnectionStub() {
		// Registers this object so queryLocalInterface with DESCRIPTOR returns it, letting
		// same-process callers skip the proxy.
		attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an IXmppConnection interface, generating a proxy if needed.
	 */
	public static IXmppConnection asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (iin != null && iin instanceof IXmppConnection) {
			return (IXmppConnection) iin;
		}
		return new XmppConnectionProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	public abstract void changeStatus(int status, String text);

	public abstract void sendMessage(int status, String text, int priority);

	public abstract void registerConnectionListener(IConnectionListener listener);

	public abstract void unregisterConnectionListener(IConnectionListener listener);

	public abstract boolean connect();

	public abstract boolean login();

	public abstract boolean disconnect();

	public abstract boolean isConnected();

	public abstract boolean isAuthenticated();

	public abstract String getErrorMessage();

	public abstract IXmppCallback getXmppCallback();

	/**
	 * isStarted and isRunning reuse isConnected and isAuthenticated, and isActive requires both.
	 */
	@Override
	public boolean isStarted() {
		return isConnected();
	}

	@Override
	public boolean isRunning() {
		return isAuthenticated();
	}

	@Override
	public boolean isActive() {
		return isConnected() && isAuthenticated();
	}

	@Override
	public void registerCallback(IXmppCallback callback) {
	}

	@Override
	public void unregisterCallback(IXmppCallback callback) {
	}

	@Override
	public void sendChatTextWithType(int to, String data, int contentType) {
		// Forwards to sendMessage, passing the recipient and content type in the status and
		// priority positions.
		sendMessage(to, data, contentType);
	}

	@Override
	public void sendChatText(int to, String data) {
		// Forwards to changeStatus with the recipient passed as the status.
		changeStatus(to, data);
	}

	@Override
	public IConnectionFacade getFacade() {
		return null;
	}

	@Override
	public String getSessionId() {
		return null;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code == INTERFACE_TRANSACTION) {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		// Codes outside 1 to 11 go to Binder's default handling, which covers system codes and
		// otherwise returns false.
		if (code < 1 || code > 11) {
			return super.onTransact(code, data, reply, flags);
		}
		data.enforceInterface(DESCRIPTOR);
		switch (code) {
		case 1: reply.writeNoException(); reply.writeInt(isConnected() ? 1 : 0); break;
		case 2: reply.writeNoException(); reply.writeInt(isAuthenticated() ? 1 : 0); break;
		case 3: reply.writeNoException(); reply.writeInt(isStarted() ? 1 : 0); break;
		case 4: reply.writeNoException(); reply.writeInt(isRunning() ? 1 : 0); break;
		// Reads the callback binder so the parcel position stays in step, and registerCallback
		// receives null.
		case 5: data.readStrongBinder(); registerCallback(null); reply.writeNoException(); break;
		case 6: data.readStrongBinder(); unregisterCallback(null); reply.writeNoException(); break;
		case 7: reply.writeNoException(); reply.writeInt(isActive() ? 1 : 0); break;
		// Arguments are read in parameter order (int, string, int), so the proxy must write them
		// in that same order.
		case 8: sendChatTextWithType(data.readInt(), data.readString(), data.readInt()); reply.writeNoException(); break;
		case 9: sendChatText(data.readInt(), data.readString()); reply.writeNoException(); break;
		case 10: IConnectionFacade facade = getFacade(); reply.writeNoException();
			reply.writeStrongBinder(facade != null ? facade.asBinder() : null); break;
		// After the range check and cases 1 to 10, only code 11 reaches here, and it returns the
		// session id.
		default: reply.writeNoException(); reply.writeString(getSessionId()); break;
		}
		return true;
	}
}
