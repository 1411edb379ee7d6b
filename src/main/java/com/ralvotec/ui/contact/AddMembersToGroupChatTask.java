/*
 * Runs the remote call that adds contacts to an existing group chat, then stores the returned
 * members locally and opens the chat. handleResponse receives the service reply; on a "success"
 * state it writes the members to the group table and loads the matching session into the session
 * field, which onPostExecute then passes to activity.startChat. The activity's messageHandler gets
 * an empty message 1 before the call and message 2 when the result is false. Progress values 1, 2,
 * 4 and 5 send what 3 messages carrying status text.
 */
package com.ralvotec.ui.contact;

import android.os.Message;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.groupchat.AddUserToGroupChatData;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.service.business.messaging.GroupChatHelper;
import com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask;

import java.util.List;

final class AddMembersToGroupChatTask extends AsyncInvokeRemoteServiceTask {

    /**
     * Owner of the messageHandler that receives status messages and of startChat, which opens the
     * chat. It is final and set once in the constructor.
     */
    final ContactListViewSelectWithFilterActivityOld activity;

    /**
     * Filled only by a successful handleResponse and read by onPostExecute. It stays null when the
     * reply is not a success.
     */
    private SessionManagerData session = null;

    GroupChatHelper service;

    private AddMembersToGroupChatTask(
            ContactListViewSelectWithFilterActivityOld activity1) {
        super();
        activity = activity1;
        service = new GroupChatHelper();
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    AddMembersToGroupChatTask(
            ContactListViewSelectWithFilterActivityOld activity1, byte b) {
        this(activity1);
    }

    @Override
    public final boolean handleResponse(BaseData response) {
        // Stays false when the reply data is null or its state is neither "success" nor "error".
        // The "error" branch also leaves it false.
        boolean result = false;
        AddUserToGroupChatData d = (AddUserToGroupChatData) response;
        BaseData b = d.getResponseData();
        if (b != null && "success".equals(b.getState())) {
            result = true;
            // The group id is turned into text because both addMembersToGroupTable and
            // findSessionById are called with a String id.
            String groupId = "" + d.groupInfo.groupId;
            int count = 0;
            List<MessageUser> groupUsers = d.groupInfo.groupUsers;
            // Only whether count is above zero is logged. It does not change result, so the chat
            // still opens when count is 0.
            count = service.addMembersToGroupTable(groupId, groupUsers);
            Log.d("AsyncInvokeRemoteServiceTask",
                    (new StringBuilder("发起添加成员到聊天室，添加成员")).append(
                            count <= 0 ? "失败" : "成功").toString());
            // The session is looked up by the same group id after the members are stored, so
            // onPostExecute can open it.
            session = ESchoolApplication.cacheManager.getSessionDao()
                    .findSessionById(groupId);
        } else if (b != null && "error".equals(b.getState())) {
            result = false;
        }

        return result;
    }

    @Override
    protected final void onPostExecute(Boolean result1) {
        Boolean result = (Boolean) result1;
        super.onPostExecute(result1);
        // True opens the session found in handleResponse; false sends message 2 instead.
        if (result)
            activity.startChat(session);
        else
            activity.messageHandler.sendEmptyMessage(2);
    }

    @Override
    protected final void onPreExecute() {
        activity.messageHandler.sendEmptyMessage(1);
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Integer values[]) {
        Integer progresses[] = (Integer[]) (Integer[]) values;
        super.onProgressUpdate(progresses);
        int progress = ((Integer) progresses[0]).intValue();
        Message m = new Message();
        // Progress 3 and any unlisted value send nothing. Values 2 and 5 send the same failure
        // text.
        switch (progress) {
            case 1:
                m.what = 3;
                m.obj = "开始添加成员";
                activity.messageHandler.sendMessage(m);
                break;

            case 2:
                m.what = 3;
                m.obj = "添加成员失败";
                activity.messageHandler.sendMessage(m);
                break;

            case 3:
            default:
                break;

            case 4:
                m.what = 3;
                m.obj = "添加成员成功";
                activity.messageHandler.sendMessage(m);
                break;

            case 5:
                m.what = 3;
                m.obj = "添加成员失败";
                activity.messageHandler.sendMessage(m);
                break;
        }
    }
}
