package com.ralvotec.ui.async;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ralvotec.data.BaseData;

public class AsyncInvokeRemoteServiceTask$AsyncInvokeRemoteServiceReceiver extends BroadcastReceiver
{
    public AsyncInvokeRemoteServiceTask$AsyncInvokeRemoteServiceReceiver(AsyncInvokeRemoteServiceTask task)
    {
        super();

        this.task = task;
    }

    final AsyncInvokeRemoteServiceTask task;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        BaseData response = (BaseData) intent.getSerializableExtra("bundle_key_request_data");

        if (response.getResponseData() != null)
        {
            try
            {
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
            }

            synchronized (task.lock)
            {
                task.responded = true;
                task.lock.notify();
            }
        }
    }
}
