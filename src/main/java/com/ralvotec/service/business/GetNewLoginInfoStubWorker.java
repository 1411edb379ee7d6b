/*
 * Registers a task under the operation name "getNewLoginInfo", the same name GetNewLoginInfoWorker
 * uses; its handler ignores the data it is given.
 */
package com.ralvotec.service.business;

import com.ralvotec.data.BaseData;

public final class GetNewLoginInfoStubWorker extends BaseBusinessTask
{
    /** 父管理器 */
    final BusinessWorkerManager manager;

    public GetNewLoginInfoStubWorker(BusinessWorkerManager manager)
    {
        super("getNewLoginInfo");

        this.manager = manager;
    }

    @Override
    public void handle(BaseData data)
    {
    }
}
