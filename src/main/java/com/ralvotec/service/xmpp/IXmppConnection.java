/*
 * Binder interface for the messaging connection: state queries, callback registration, sending
 * chat text, and fetching the facade and session id. Every method can throw RemoteException
 * because a call may cross processes.
 */
package com.ralvotec.service.xmpp;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 消息通信服务接口（跨进程调用时由XmppConnectionProxy实现）。
 */
public interface IXmppConnection extends IInterface {

	public boolean isConnected() throws RemoteException;

	public boolean isAuthenticated() throws RemoteException;

	public boolean isStarted() throws RemoteException;

	public boolean isRunning() throws RemoteException;

	public void registerCallback(IXmppCallback callback) throws RemoteException;

	public void unregisterCallback(IXmppCallback callback) throws RemoteException;

	public boolean isActive() throws RemoteException;

	public void sendChatTextWithType(int to, String data, int contentType) throws RemoteException;

	public void sendChatText(int to, String data) throws RemoteException;

	public IConnectionFacade getFacade() throws RemoteException;

	public String getSessionId() throws RemoteException;
}
