/*
 * Performs one enqueue call for a single item on its own thread. A full queue then blocks this
 * thread rather than the broadcast receiver.
 */
package com.ralvotec.service.business;

import com.ralvotec.data.BaseData;

/**
 * 后台业务消息处理线程类。
 * 
 */
final class BusinessWorkerThread extends Thread 
{
	/**
	 * 待处理消息数据。
	 */
	private final BaseData data;
	
	/**
	 * 接收广播事件相关的消息广播接收器引用。
	 */
	final BusinessBroadcastReceiver receiver;
	
	/**
	 * 构造后台业务消息处理线程类。
	 * 
	 * @param receiver 消息广播接收器引用。
	 * @param _data 要处理的业务数据。
	 */
	BusinessWorkerThread(BusinessBroadcastReceiver receiver, BaseData _data)
	{
		super();
		this.receiver = receiver;
		this.data = _data;
	}
	
	@Override
    public final void run()
    {
    	try
    	{
    		// Failures, such as an uninitialized manager or an interrupted wait, are printed and
    		// the item is dropped.
    		receiver.manager.enqueue(data);
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    }
}
