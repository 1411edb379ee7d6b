/*
 * Client-side proxy for a connection object reached through an IBinder, possibly in another
 * process. Each method writes the interface token and its arguments into a Parcel, calls transact
 * with a fixed code and rethrows any remote failure via readException. It then reads the result
 * and recycles both parcels in finally. For each method, the code and the argument order must
 * match what the receiving side's onTransact expects.
 */
package com.ralvotec.service.xmpp;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client side implementation of a remote interface.
 * 
 */
final class XmppConnectionProxy implements IXmppConnection
{
	/**
	 * Every call goes through this binder. asBinder returns it so the same remote object can be
	 * passed on to others.
	 */
	private IBinder mRemote;

	XmppConnectionProxy(IBinder remote)
	{
		mRemote = remote;
	}

	@Override
	public void sendChatText(int to, String data) throws RemoteException {
		Parcel _data = Parcel.obtain();
         Parcel _reply = Parcel.obtain();
         try {
         	// The token must equal the descriptor that the remote side enforces; otherwise
         	// enforceInterface there rejects the call.
         	_data.writeInterfaceToken("com.ralvotec.service.aidl.IXmppConnection");
         	_data.writeInt(to);
         	_data.writeString(data);
             // Code 9 carries the target id and then the text. Flags 0 make the call wait for the
             // reply.
             mRemote.transact(9, _data, _reply, 0);
             // readException must come before any result is read, so a remote failure surfaces
             // here as an exception instead of as misread data.
             _reply.readException();
         }
         finally {
             // Recycling in finally returns both parcels to the pool even when transact or
             // readException throws.
             _reply.recycle();
             _data.recycle();
         }
	}

	@Override
	public void sendChatTextWithType(int to, String data, int contentType) throws RemoteException {
		Parcel _data = Parcel.obtain();
         Parcel _reply = Parcel.obtain();
         try {
         	_data.writeInterfaceToken("com.ralvotec.service.aidl.IXmppConnection");
         	_data.writeInt(to);
         	_data.writeString(data);
         	_data.writeInt(contentType);
             // Code 8 differs from sendChatText only by the content type int written after the
             // text.
             mRemote.transact(8, _data, _reply, 0);
             _reply.readException();
         }
         finally {
             _reply.recycle();
             _data.recycle();
         }
	}

	@Override
	public void registerCallback(IXmppCallback callback) throws RemoteException {
		Parcel _data = Parcel.obtain();
	       Parcel _reply = Parcel.obtain();
	       try {
	       	_data.writeInterfaceToken("com.ralvotec.service.aidl.IXmppConnection");
	           // The callback crosses as a binder. A null binder is sent when callback is null or
	           // its asBinder returns null. Code 5 registers the callback here, and code 6 below
	           // unregisters it.
	           _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
	           mRemote.transact(5, _data, _reply, 0);
	           _reply.readException();
	       }
	       finally {
	           _reply.recycle();
	           _data.recycle();
	       }
		
	}

	@Override
	public boolean isConnected() throws RemoteException {
		Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
        	_data.writeInterfaceToken("com.ralvotec.service.aidl.IXmppConnection");
            mRemote.transact(1, _data, _reply, 0);
            _reply.readException();
            // Booleans come back as an int, and any nonzero value means true.
            _result = (0 != _reply.readInt());
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	@Override
	public void unregisterCallback(IXmppCallback callback) throws RemoteException {
		Parcel _data = Parcel.obtain();
	       Parcel _reply = Parcel.obtain();
	       try {
	       	_data.writeInterfaceToken("com.ralvotec.service.aidl.IXmppConnection");
	           _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
	           mRemote.transact(6, _data, _reply, 0);
	           _reply.readException();
	       }
	       finally {
	           _reply.recycle();
	           _data.recycle();
	       }
	}

	@Override
	public boolean isAuthenticated() throws RemoteException {
		Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
        	_data.writeInterfaceToken("com.ralvotec.service.aidl.IXmppConnection");
            // Code 2 asks about authentication; codes 3, 4 and 7 below ask whether the connection
            // is started, running and active, and each reply is decoded the same way.
            mRemote.transact(2, _data, _reply, 0);
            _reply.readException();
            _result = (0 != _reply.readInt());
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
	}

	@Override
	public boolean isStarted() throws RemoteException {
		Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
        	_data.writeInterfaceToken("com.ralvotec.service.aidl.IXmppConnection");
            mRemote.transact(3, _data, _reply, 0);
            _reply.readException();
            _result = (0 != _reply.readInt());
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
	}

	@Override
	public boolean isRunning() throws RemoteException {
		Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
        	_data.writeInterfaceToken("com.ralvotec.service.aidl.IXmppConnection");
            mRemote.transact(4, _data, _reply, 0);
            _reply.readException();
            _result = (0 != _reply.readInt());
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
	}

	@Override
	public boolean isActive() throws RemoteException {
		Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
        	_data.writeInterfaceToken("com.ralvotec.service.aidl.IXmppConnection");
            mRemote.transact(7, _data, _reply, 0);
            _reply.readException();
            _result = (0 != _reply.readInt());
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
	}

	@Override
	public String getSessionId() throws RemoteException {
		Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
        	_data.writeInterfaceToken("com.ralvotec.service.aidl.IXmppConnection");
            mRemote.transact(11, _data, _reply, 0);
            _reply.readException();
            // Code 11 returns the session id as a string read straight from the reply.
            _result = _reply.readString();
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
	}

	@Override
	public IConnectionFacade getFacade() throws RemoteException {
		Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        IConnectionFacade _result;
        try {
        	_data.writeInterfaceToken("com.ralvotec.service.aidl.IXmppConnection");
            mRemote.transact(10, _data, _reply, 0);
            _reply.readException();
            // The returned binder is turned into an IConnectionFacade by
            // ConnectionFacadeStub.asInterface.
            _result = ConnectionFacadeStub.asInterface(_reply.readStrongBinder());
        }
        finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
	}

}
