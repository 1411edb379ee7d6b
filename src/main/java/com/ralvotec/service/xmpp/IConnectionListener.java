/*
 * Binder callback notified when a dropped connection is reestablished.
 */
package com.ralvotec.service.xmpp;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 连接事件监听接口。
 */
public interface IConnectionListener extends IInterface {

	public void reconnectionSuccessful() throws RemoteException;
}
