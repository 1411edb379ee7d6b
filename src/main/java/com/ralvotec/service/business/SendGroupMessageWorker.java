/*
 * Registers a task under the operation name "sendGroupMessage" whose handler receives the data and
 * does nothing with it.
 */
package com.ralvotec.service.business;

import com.ralvotec.data.BaseData;

public final class SendGroupMessageWorker extends BaseBusinessTask
{
    /** 父管理器 */
    final BusinessWorkerManager manager;

    public SendGroupMessageWorker(BusinessWorkerManager manager)
    {
        super("sendGroupMessage");

        this.manager = manager;
    }

    @Override
    public void handle(BaseData data)
    {
    }
}
