/*
 * Receives the "getGroupInfoById" broadcast for a waiting ChatWorker. It stores the reply's
 * response data when that data is a GetGroupInfoById, then sets responded under the worker's lock
 * and wakes the waiting thread.
 */
package com.ralvotec.service.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.groupchat.GetGroupInfoById;

import java.io.Serializable;

final class GroupInfoReceiver2 extends BroadcastReceiver
{
    /** 所属的聊天处理器 */
    final ChatWorker chatWorker;

    public GroupInfoReceiver2(ChatWorker chatWorker)
    {
        super();

        this.chatWorker = chatWorker;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The extra must hold a GetGroupInfoById, because it is cast without a check.
        Serializable data = intent.getSerializableExtra("bundle_key_request_data");

        BaseData status = ((GetGroupInfoById) data).getResponseData();

        // 保存响应，便于接收线程调用
        if ((status != null) && (status instanceof GetGroupInfoById))
        {
            // This write comes before the synchronized block, so the waiting thread, which reads
            // after reacquiring the lock, sees it.
            chatWorker.groupInfoResponse = (GetGroupInfoById) status;
        }

        // 设置响应标志
        synchronized (chatWorker.lock)
        {
            // This is set even when no usable response arrived, so the waiter still wakes and
            // returns null instead of blocking.
            chatWorker.responded = true;

            // 通知等待线程得到响应可以返回结果
            chatWorker.lock.notify();
        }
    }
}
