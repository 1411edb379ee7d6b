/*
 * Receives broadcast business data and hands each item to a new BusinessWorkerThread, which queues
 * it on manager.
 */
package com.ralvotec.service.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvotec.data.BaseData;

/**
 * 接收消息业务数据广播接收器，接收到消息后将消息提交给消息业务处理总控管理器。
 * 
 */
public class BusinessBroadcastReceiver extends BroadcastReceiver
{
	/**
	 * 消息任务管理对象引用。
	 */
	BusinessWorkerManager manager;
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// manager must be assigned before any broadcast arrives, because the worker thread reads
		// it when it runs.
		BaseData requestData =(BaseData) intent.getSerializableExtra("bundle_key_request_data");
		new BusinessWorkerThread(this, requestData).start();
	}
}
