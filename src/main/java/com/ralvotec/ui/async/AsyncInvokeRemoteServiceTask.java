/*
 * Sends one request to the remote service on a background thread and blocks until a broadcast
 * carrying the matching response arrives. doInBackground calls sendAndWait. That method registers
 * an inner receiver filtered on the request's operation action, sends the request through the
 * application's message center, and then waits on a shared lock. The receiver passes the response
 * to the subclass's handleResponse and reports progress through notifyProgress. It then sets the
 * responded flag and wakes the waiting thread. Call setApplication and setRemoteService before
 * execute, because sendAndWait uses both fields.
 */
package com.ralvotec.ui.async;

import android.content.IntentFilter;
import android.os.AsyncTask;
import android.util.Log;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.service.XmppConnectionAdapter;

/**
 * 发送远程Service的异步任务类
 */
public abstract class AsyncInvokeRemoteServiceTask extends AsyncTask<BaseData, Integer, Boolean> {

    protected BaseData request;         // 请求
    private ESchoolApplication application;
    private XmppConnectionAdapter remoteService;

    /**
     * Monitor shared by the background thread waiting in sendAndWait and by the receiver's
     * onReceive; responded is only read and written while holding it.
     */
    Object lock = new Object();
    boolean responded = false;

    /**
     * 构造器
     */
    public AsyncInvokeRemoteServiceTask() {
        this.request = null;
    }

    /**
     * Only params[0] is used. Returns false if sending throws or the wait is interrupted, and true
     * once a response has been handled.
     */
    private Boolean sendAndWait(BaseData... params) {
        this.request = params[0];

        AsyncInvokeRemoteServiceReceiver receiver = new AsyncInvokeRemoteServiceReceiver(this);
        // The receiver is registered before the message is sent, so a response broadcast that
        // arrives quickly is still caught.
        application.registerReceiver(receiver, new IntentFilter(this.request.getBizOperate()));

        try {
        	publishProgress(new Integer[]{1});
            // 发送消息
            application.getMessageCenter().sendMessageToServer(remoteService, request);
            publishProgress(new Integer[]{3});
        }
        catch (Exception e) {
            Log.e("AsyncInvokeRemoteServiceTask", "invoke remote service request error.", e);
            publishProgress(new Integer[]{2});
            // Every exit path unregisters the receiver so it does not stay attached to the
            // application after the task ends.
            application.unregisterReceiver(receiver);
            return false;
        }

        // 等待接收者通知响应已到达
        try {
            synchronized (lock) {
                // The loop re-checks the flag, which covers a notify that happened before wait was
                // entered and also spurious wakeups.
                while(!responded){
                    lock.wait();
                }

            }
        } catch (InterruptedException e) {
        	Log.e("AsyncInvokeRemoteServiceTask", "wait response error.", e);
        	publishProgress(new Integer[]{2});
        	// 取消注册接收者
	        application.unregisterReceiver(receiver);
			return false;
		}
        application.unregisterReceiver(receiver);
        return true;
    }

    /**
     * 供接收者发布进度
     * @param values 进度值
     */
    final void notifyProgress(Integer... values) {
        publishProgress(values);
    }

    /**
     * 设置应用
     * @param value 应用
     */
    public final void setApplication(ESchoolApplication value) {
        this.application = value;
    }

    /**
     * 设置远程服务
     * @param value 远程服务
     */
    public final void setRemoteService(XmppConnectionAdapter value) {
        this.remoteService = value;
    }

    /**
     * 处理响应数据
     * @param response 响应数据
     * @return  true:成功
     *          false:失败
     */
    public abstract boolean handleResponse(BaseData response);

    @Override
    protected Boolean doInBackground(BaseData... params) {
        return sendAndWait(params);
    }

    /**
     * Static nested class that holds an explicit reference to its task and reaches the task's
     * lock, flag and handleResponse through that field.
     */
    static class AsyncInvokeRemoteServiceReceiver extends BroadcastReceiver
    {
        public AsyncInvokeRemoteServiceReceiver(AsyncInvokeRemoteServiceTask task)
        {
            super();

            this.task = task;
        }

        final AsyncInvokeRemoteServiceTask task;

        @Override
        public void onReceive(Context context, Intent intent)
        {
            BaseData response = (BaseData) intent.getSerializableExtra("bundle_key_request_data");

            // A broadcast whose response data is null is ignored and does not release the waiting
            // thread.
            if (response.getResponseData() != null)
            {
                try
                {
                    // handleResponse returning true publishes progress 4; false or an exception
                    // publishes 5. In all three cases the waiting thread is released afterwards.
                    if (task.handleResponse(response))
                    {
                        task.notifyProgress(4);
                    }
                    else
                    {
                        task.notifyProgress(5);
                    }
                }
                catch (Exception e)
                {
                    Log.e("AsyncInvokeRemoteServiceTask", "handle remote service response error.", e);
                    task.notifyProgress(5);
                }

                synchronized (task.lock)
                {
                    task.responded = true;
                    // notify wakes the single thread waiting in sendAndWait.
                    task.lock.notify();
                }
            }
        }
    }
}
