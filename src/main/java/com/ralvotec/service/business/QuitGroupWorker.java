/*
 * Applies members leaving a group chat unless the response reports "error". If the logged-in user
 * is among them, the whole group session is deleted and the UI is told at once. Otherwise each
 * listed member is removed from the group's member table, if that table exists. The UI is then
 * told only while the app is in the foreground.
 */
package com.ralvotec.service.business;

import android.content.Intent;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.groupchat.QuitGroupData;
import com.ralvotec.dao.GroupChatContactDao;

import java.util.Iterator;

public final class QuitGroupWorker extends BaseBusinessTask
{
    /** 父管理器 */
    final BusinessWorkerManager manager;

    public QuitGroupWorker(BusinessWorkerManager manager)
    {
        super("quitGroup");

        this.manager = manager;
    }

    @Override
    public void handle(BaseData data)
    {
        QuitGroupData quitGroupData = (QuitGroupData) data;

        boolean response = true;

        BaseData rd = quitGroupData.getResponseData();

        // Missing response data counts as success, as in DismissGroupWorker.
        if (rd != null)
        {
            if ("error".equals(rd.getState()))
                response = false;
        }

        if (response)
        {
            // This first pass looks only for the logged-in user, so the self case wins even when
            // that user is not first in the list.
            for (Iterator<QuitGroupData.quitUserData> i = quitGroupData.groupUsers.iterator(); i
                    .hasNext();)
            {
                QuitGroupData.quitUserData qUserData = i.next();
                String qUserId = qUserData.userId;

                if (qUserId.equals(ESchoolApplication.getUserInfo().userId))
                {
                    // For the user's own departure, the session is deleted and both broadcasts are
                    // sent whether or not the app is in the background. The return skips the
                    // member-table removal.
                    ESchoolApplication.cacheManager.getSessionDao()
                            .deleteSession(quitGroupData.groupId, true);

                    Intent intent2 = new Intent();
                    intent2.setAction("intent_message_group_chat_delete_member");
                    intent2.putExtra("bundle_key_request_data",
                            quitGroupData);
                    this.manager.application.sendBroadcast(intent2);

                    Intent intent = new Intent();
                    intent.setAction("RefreshMsgListView");
                    this.manager.application.sendBroadcast(intent);

                    return;
                }
            }

            // Name of the group's member table; for example, group id 42 gives
            // "GroupChatMember_42".
            final String version = "GroupChatMember_" + quitGroupData.groupId;

            // Without a member table there is nothing to remove, and no broadcast is sent either.
            if (!ESchoolApplication.dbHelper.tableExists(version))
            {
                return;
            }

            for (Iterator<QuitGroupData.quitUserData> i = quitGroupData.groupUsers.iterator(); i
                    .hasNext();)
            {
                QuitGroupData.quitUserData qUserData = i.next();
                String qUserId = qUserData.userId;

                // Called once for each departing member, before that member is removed.
                ESchoolApplication.cacheManager.ensureTables();

                GroupChatContactDao.removeContact(version, qUserId);
            }

            if (!ESchoolApplication.getInstance().isClientInBackground())
            {
                Intent intent2 = new Intent();
                intent2.setAction("intent_message_group_chat_delete_member");
                intent2.putExtra("bundle_key_request_data", quitGroupData);
                this.manager.application.sendBroadcast(intent2);

                Intent intent = new Intent();
                intent.setAction("RefreshMsgListView");
                this.manager.application.sendBroadcast(intent);
            }

        }
    }
}
