package com.ralvotec.service.xmpp;

import android.os.IInterface;

/**
 * 连接外观接口。
 */
public interface IConnectionFacade extends IInterface {
}
