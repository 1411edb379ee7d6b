/*
 * Creates a group chat on the server and, on success, builds the local chat session and opens it
 * in the host ChatRoom. Progress goes through ChatRoom.handler: message 1 shows the dialog,
 * message 3 sets its text from progress codes 1, 2, 4 and 5, and message 2 dismisses it.
 * handleResponse copies the server-assigned group id into the request data, builds sessionData
 * from that data, and returns whether a session came out. onPostExecute reads sessionData to open
 * the chat.
 */
package com.ralvotec.ui.homepage;

import android.os.Message;
import android.util.Log;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.groupchat.CreateGroupChatData;
import com.ralvotec.service.business.messaging.GroupChatHelper;
import com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask;

final class ChatRoomCreateGroupTask extends AsyncInvokeRemoteServiceTask {
    /** The host.*/
    final ChatRoom chatRoom;
    private SessionManagerData sessionData = null;
    
    /**
     * Instantiates a new chat room create group task.
     * 
     * @param host the host
     */
    ChatRoomCreateGroupTask(final ChatRoom host) {
        super();
        this.chatRoom = host;
    }

    @Override
    public final boolean handleResponse(final BaseData response) {
        // The argument is the request data; when the reply exists it is also a
        // CreateGroupChatData, and it carries the new group id.
        CreateGroupChatData request = (CreateGroupChatData) response;
        BaseData serviceResponse = request.getResponseData();
        new GroupChatHelper();
        if (serviceResponse != null && "success".equals(serviceResponse.getState())) {
            CreateGroupChatData createResponse = (CreateGroupChatData) serviceResponse;
            request.groupInfo.groupId = createResponse.groupInfo.groupId;
            // 用带有新群组ID的请求数据组装群聊会话
            sessionData = GroupChatHelper.buildGroupChatSession(request, 0);
            
            // A null session counts as failure, so onPostExecute dismisses the dialog instead of
            // opening a chat.
            if (sessionData != null) {
                return true;
            } else {
                return false;
            }
        } else if (serviceResponse != null && 
                "error".equals(serviceResponse.getState())) {
            // Only the "error" state is logged; a null reply or any other state returns false with
            // no log.
            Log.e("devtag", "handleRemoteServiceResponse "
                    + serviceResponse.getErrorDesc());
            return false;
        } else {
            return false;
        }
    }
    
    @Override
    protected final void onPreExecute() {
        this.chatRoom.handler.sendEmptyMessage(1);
        super.onPreExecute();
    }
    
    @Override
    protected final void onProgressUpdate(final Integer... values) {
        super.onProgressUpdate(values);
        // Only values[0] is read. Codes 2 and 5 give the same failure text, and any other code
        // posts nothing.
        int messageType = values[0];
        Message message = new Message();
        switch (messageType) {
        case 1:
            message.what = 3;  
            message.obj  = "开始创建聊天室";
            this.chatRoom.handler.sendMessage(message);
            break;
        case 2:   
            message.what = 3;  
            message.obj  = "创建聊天室失败";
            this.chatRoom.handler.sendMessage(message);
            break;   
        case 4:  
            message.what = 3;  
            message.obj  = "创建聊天室成功";
            this.chatRoom.handler.sendMessage(message);
            break;  
        case 5:   
            message.what = 3;  
            message.obj  = "创建聊天室失败";
            this.chatRoom.handler.sendMessage(message);
            break;   
        default:
            break;
        }

    }
    
    @Override
    protected final void onPostExecute(final Boolean result) {
        boolean success = result;
        super.onPostExecute(success);
        // Opening the chat needs both a true result and a built session; every other path posts
        // message 2 to dismiss the dialog.
        if (success) {
            if (sessionData != null) {
                this.chatRoom.openChat(sessionData);
            } else {
                this.chatRoom.handler.sendEmptyMessage(2);
            }
        } else {
            this.chatRoom.handler.sendEmptyMessage(2);
        }
    }
}
