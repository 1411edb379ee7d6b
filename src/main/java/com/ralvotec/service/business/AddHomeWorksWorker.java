/*
 * Registers a business task under the operation name "addHomeWorks" whose handler accepts the data
 * and does nothing with it.
 */
package com.ralvotec.service.business;

import com.ralvotec.data.BaseData;

public final class AddHomeWorksWorker extends BaseBusinessTask
{
    /** 父管理器 */
    final BusinessWorkerManager manager;

    public AddHomeWorksWorker(BusinessWorkerManager manager)
    {
        super("addHomeWorks");

        this.manager = manager;
    }

    @Override
    public void handle(BaseData data)
    {
    }
}
