package com.ralvotec.service.xmpp;

import android.os.IInterface;

/**
 * 消息通信回调接口。
 */
public interface IXmppCallback extends IInterface {
}
