/*
 * Removes a dismissed group chat. Unless the response reports "error", the group's session is
 * deleted. While the app is in the foreground, the dismiss data and a list-refresh request are
 * also broadcast.
 */
package com.ralvotec.service.business;

import android.content.Intent;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.groupchat.DismissGroupData;

public final class DismissGroupWorker extends BaseBusinessTask
{
    /** 父管理器 */
    final BusinessWorkerManager manager;

    public DismissGroupWorker(BusinessWorkerManager manager)
    {
        super("dismissGroup");

        this.manager = manager;
    }

    @Override
    public void handle(BaseData data)
    {
        DismissGroupData dismissGroup = (DismissGroupData) data;

        boolean response = true;

        BaseData reponse = dismissGroup.getResponseData();

        // Missing response data counts as success; only an explicit "error" state prevents the
        // deletion.
        if (reponse != null && "error".equals(reponse.getState()))
            response = false;

        if (response)
        {
            ESchoolApplication.cacheManager.getSessionDao()
                    .deleteSession(dismissGroup.groupId, true);

            // In the background the session is still deleted, but no broadcasts are sent.
            if (!ESchoolApplication.getInstance().isClientInBackground())
            {
                Intent intent = new Intent();
                intent.setAction("intent_message_group_chat_dismiss");
                intent.putExtra("bundle_key_request_data", dismissGroup);
                this.manager.application.sendBroadcast(intent);

                intent = new Intent();
                intent.setAction("RefreshMsgListView");
                this.manager.application.sendBroadcast(intent);

            }
        }
    }
}
