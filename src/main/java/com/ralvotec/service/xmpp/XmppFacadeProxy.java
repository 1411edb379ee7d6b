/*
 * Client-side proxy for IXmppFacade. It forwards getXmppConnection across a binder as transaction
 * 1, the code that XmppFacadeStub handles.
 */
package com.ralvotec.service.xmpp;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client side implementation of a remote interface.
 * 
 *
 */
final class XmppFacadeProxy implements IXmppFacade {
	private IBinder mRemote;
	
	XmppFacadeProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IXmppConnection getXmppConnection() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.ralvotec.service.aidl.IXmppFacade");
			mRemote.transact(1, _data, _reply, 0);
			_reply.readException();
			// The returned binder is wrapped by XmppConnectionStub.asInterface. The finally block
			// recycles both parcels after the return value has been computed.
			return XmppConnectionStub.asInterface(_reply.readStrongBinder());
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

}
