/*
 * Runs the remote call that creates a group chat and, on success, builds a local chat session for
 * it. handleResponse copies the new group id from the reply into the request data and builds the
 * session with GroupChatHelper. The result is true only when that session is non-null.
 * onPostExecute passes the session to activity.startChat or sends message 2 to the activity's
 * messageHandler. onPreExecute sends message 1, and progress values 1, 2, 4 and 5 send what 3
 * status texts.
 */
package com.ralvotec.ui.contact;

import android.os.Message;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.groupchat.CreateGroupChatData;
import com.ralvotec.service.business.messaging.GroupChatHelper;
import com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask;

final class CreateGroupChatTask extends AsyncInvokeRemoteServiceTask {

    private CreateGroupChatTask(
            ContactListViewSelectWithFilterActivityOld activity1) {
        super();
        session = null;
        activity = activity1;
    }

    CreateGroupChatTask(
            ContactListViewSelectWithFilterActivityOld activity1, byte b) {
        this(activity1);
    }

    @Override
    public final boolean handleResponse(BaseData response) {
        // Every branch below assigns result again, so a non-success reply or a null session ends
        // as false.
        boolean result = true;
        CreateGroupChatData d = (CreateGroupChatData) response;
        BaseData b = d.getResponseData();
        GroupChatHelper service = new GroupChatHelper();
        if (b == null || !"success".equals(b.getState())) {
            if (b == null || !"error".equals(b.getState()))
                result = false;
            else
                result = false;
        } else {
            // The id is copied into the request's groupInfo because buildGroupChatSession is given
            // d, not the reply.
            d.groupInfo.groupId = ((CreateGroupChatData) b).groupInfo.groupId;
            // Kept on the task so onPostExecute can open it.
            session = service.buildGroupChatSession(d, 0);
            if (session != null)
                result = true;
            else
                result = false;
        }
        return result;
    }

    @Override
    protected final void onPostExecute(Boolean result1) {
        Boolean result = (Boolean) result1;
        super.onPostExecute(result1);
        // True opens the session built in handleResponse; false sends message 2.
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
        // Progress 3 and unlisted values send nothing. Values 2 and 5 send the same failure text.
        switch (progress) {
            case 1:
                m.what = 3;
                m.obj = "开始创建聊天室";
                activity.messageHandler.sendMessage(m);
                break;

            case 2:
                m.what = 3;
                m.obj = "创建聊天室失败";
                activity.messageHandler.sendMessage(m);
                break;

            case 3:
            default:
                break;

            case 4:
                m.what = 3;
                m.obj = "创建聊天室成功";
                activity.messageHandler.sendMessage(m);
                break;

            case 5:
                m.what = 3;
                m.obj = "创建聊天室失败";
                activity.messageHandler.sendMessage(m);
                break;
        }
    }

    final ContactListViewSelectWithFilterActivityOld activity;
    /**
     * Set only when handleResponse gets a success reply; otherwise it keeps the null from the
     * constructor.
     */
    private SessionManagerData session;
}
