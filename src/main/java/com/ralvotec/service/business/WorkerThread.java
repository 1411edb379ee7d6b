/*
 * Consumer thread for the manager's data queue. It takes each item, looks up the task registered
 * for the item's operation name, and runs that task on this thread. Any exception, including one
 * for an unregistered operation, is logged and the loop continues, so one bad item does not stop
 * the thread.
 */
package com.ralvotec.service.business;

import android.util.Log;

import com.ralvotec.data.BaseData;

final class WorkerThread extends Thread
{
    /** 父管理器 */
    final BusinessWorkerManager manager;

    public WorkerThread(BusinessWorkerManager manager)
    {
        super();

        this.manager = manager;
    }

    @Override
    public final void run()
    {
        Log.i("BusinessWorkerManager", "业务处理器已经启动，ID : " + getId());

        // started is checked only between items. A thread blocked in take() leaves the loop only
        // after it is interrupted, which is caught and logged, or after it takes one more item.
        while (manager.started)
        {
            try
            {
                BaseData data = manager.dataQueue.take();

                BusinessTask handler = manager.taskMap
                        .get(data.getBizOperate());

                if (handler != null)
                {
                    handler.handle(data);
                }
                else
                {
                    // Thrown only so the shared catch below logs it together with the operation
                    // name.
                    throw new Exception("该业务未在业务管理器中注册 : " + data.getBizOperate());
                }
            }
            catch (Exception e)
            {
                Log.e("BusinessWorkerManager", "do busi worker error", e);
            }
        }

        Log.i("BusinessWorkerManager", "业务处理器已经停止，ID : " + getId());
    }
}
