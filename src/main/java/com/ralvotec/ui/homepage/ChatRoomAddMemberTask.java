/*
 * Sends a request to add members to a group chat and drives the host ChatRoom's progress dialog
 * through its handler. onPreExecute posts message 1 to show the dialog, and progress codes 1, 2, 4
 * and 5 become message 3 with a status text. On a "success" state, handleResponse looks up the
 * cached session for the group id and keeps it in sessionData. onPostExecute then opens that chat,
 * or posts message 2 to dismiss the dialog. sessionData is written in handleResponse and read in
 * onPostExecute.
 */
package com.ralvotec.ui.homepage;

import android.os.Message;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.groupchat.AddUserToGroupChatData;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.service.business.messaging.GroupChatHelper;
import com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask;

import java.util.List;

final class ChatRoomAddMemberTask extends AsyncInvokeRemoteServiceTask {
    GroupChatHelper businessHelper = new GroupChatHelper();
    private SessionManagerData sessionData = null;
    /** The host.*/
    final ChatRoom chatRoom;
    
    /**
     * Instantiates a new chat room add member task.
     * 
     * @param host the host
     */
    ChatRoomAddMemberTask(final ChatRoom host) {
        super();
        this.chatRoom = host;
    }
    
    @Override
    public final boolean handleResponse(final BaseData response) {
        // The argument is cast to the add-user data type, and the server's reply is read from it
        // with getResponseData; a null reply falls through to return false.
        AddUserToGroupChatData request = (AddUserToGroupChatData) response;
        BaseData serviceResponse = request.getResponseData();
        if (serviceResponse != null 
                && "success".equals(serviceResponse.getState())) {
            // Concatenating with "" turns the group id into a String, whatever its declared type,
            // before it is handed to findSessionById.
            String groupId = "" + request.groupInfo.groupId;
            List<MessageUser> selectedContacts = request.groupInfo.groupUsers;
            sessionData = ESchoolApplication.cacheManager.getSessionDao().findSessionById(groupId);
            // Returns true even when no cached session is found; onPostExecute then sees a null
            // sessionData and dismisses the dialog instead of opening a chat.
            return true;
        } else if (serviceResponse != null && 
                "error".equals(serviceResponse.getState())) {
        }
        return false;
    }
    
    @Override
    protected final void onPreExecute() {
        this.chatRoom.handler.sendEmptyMessage(1);
        super.onPreExecute();
    }
    
    @Override
    protected final void onProgressUpdate(final Integer... values) {
        super.onProgressUpdate(values);
        // Only values[0] is read. Codes 2 and 5 show the same failure text, and any code other
        // than 1, 2, 4 or 5 posts nothing.
        int messageType = values[0];
        Message message = new Message();
        switch (messageType) {
        case 1:
            // what = 3 tells ChatRoomHandler to put the String in obj into the dialog.
            message.what = 3;  
            message.obj  = "开始添加成员";
            this.chatRoom.handler.sendMessage(message);
            break;
        case 2:   
            message.what = 3;  
            message.obj  = "添加成员失败";
            this.chatRoom.handler.sendMessage(message);
            break;   
        case 4:  
            message.what = 3;  
            message.obj  = "添加成员成功";
            this.chatRoom.handler.sendMessage(message);
            break;
        case 5:  
            message.what = 3;  
            message.obj  = "添加成员失败";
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
        // Opening the chat needs both a true result and a session from the cache; every other path
        // posts message 2.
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
