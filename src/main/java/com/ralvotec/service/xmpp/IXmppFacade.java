package com.ralvotec.service.xmpp;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 消息传输外观导出服务接口。外观中包含了消息通信的服务对象。
 *
 */
public interface IXmppFacade extends IInterface {
	/**
	 * 获取消息通信服务对象。
	 * 
	 * @return 返回消息通信服务对象。
	 * @throws RemoteException 发生RPC异常时抛出。
	 */
    public IXmppConnection getXmppConnection() throws RemoteException;
}
