/*
 * Server-side base for IXmppFacade. Subclasses supply getXmppConnection, and onTransact unpacks
 * incoming calls and passes them to it. asInterface turns any IBinder into a usable IXmppFacade.
 */
package com.ralvotec.service.xmpp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 消息外观导出服务Stub。
 *
 */
public abstract class XmppFacadeStub extends Binder implements IXmppFacade {     
	public XmppFacadeStub()
	{
		// Attaching the descriptor lets queryLocalInterface find this object when the caller is in
		// the same process.
		attachInterface(this, "com.ralvotec.service.aidl.IXmppFacade");
	}
	
	/**
	 * Cast an IBinder object into an com.ralvotec.service.aidl.IXmppFacade
	 * interface, generating a proxy if needed.
	 */
	public static IXmppFacade asInterface(IBinder obj)
	{
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface("com.ralvotec.service.aidl.IXmppFacade");
		// Callers in the same process get the object itself and skip parceling; all others get an
		// XmppFacadeProxy.
		if (iin != null && iin instanceof IXmppFacade) {
			return (IXmppFacade) iin;
		}
		return new XmppFacadeProxy(obj);
	}
	
	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		switch (code) {
        // Answers descriptor queries from the binder framework with this interface's name.
        case INTERFACE_TRANSACTION: {
            reply.writeString("com.ralvotec.service.aidl.IXmppFacade");
            return true;
        }
        case 1: {
        	data.enforceInterface("com.ralvotec.service.aidl.IXmppFacade");
        	IXmppConnection _result = this.getXmppConnection();
            reply.writeNoException();
            // writeNoException comes first, so the proxy's readException finds the status before
            // the binder. A null connection is sent as a null binder.
            reply.writeStrongBinder((_result != null) ? _result.asBinder() : null);
            return true;
        }
        }
		// Unknown codes fall through to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
