/*
 * Handles the server's notice that a group chat was created. If someone other than the logged-in
 * user created it, a local session is built from the group info and the member list is passed to
 * GroupChatHelper.checkMembersExist. Groups that this user created are ignored here.
 */
package com.ralvotec.service.business;

import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.groupchat.CreateGroupChatData;
import com.ralvotec.service.business.messaging.GroupChatHelper;

public final class CreateGroupWorker extends BaseBusinessTask
{
    /** 父管理器 */
    final BusinessWorkerManager manager;

    private GroupChatHelper helper = new GroupChatHelper();

    public CreateGroupWorker(BusinessWorkerManager manager)
    {
        super("createGroup");

        this.manager = manager;
    }

    @Override
    public void handle(BaseData data)
    {
        CreateGroupChatData createGrouoData = (CreateGroupChatData) data;

        String selfId = ESchoolApplication.getUserInfo().userId;

        if (!createGrouoData.groupInfo.createUser.userId.equals(selfId))
        {
            // A null session means building it failed; this is only logged, and the member check
            // still runs.
            SessionManagerData chatSession = helper.buildGroupChatSession(createGrouoData, 1);

            final String chatName = createGrouoData.groupInfo.createUser.userId;

            GroupChatHelper.checkMembersExist(createGrouoData.groupInfo.groupUsers);

            Log.d("BusinessWorkerManager", "接收到创建聊天室请求，创建聊天室"
                    + (chatSession == null ? "失败" : "成功") + ",增加0个新成员到通讯录中");
        }
    }
}
