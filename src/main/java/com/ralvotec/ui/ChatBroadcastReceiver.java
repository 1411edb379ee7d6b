/*
 * Applies the chat screen's broadcasts to the ChatActivity it was built with. A "chat" request
 * with no response data is an incoming message: it is kept only when it belongs to the open
 * session, a read report is sent for eligible ptp messages, and it is appended to the list. A
 * response with state success or error marks the sent message SD or F in both the adapter and the
 * database. The other actions handle read receipts, group dismissal, member removal and addition,
 * and title changes, each matched against ChatActivity.currentSession.sessionID.
 */
package com.ralvotec.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.P2pStatusReport;
import com.ralvotec.data.UserRole;
import com.ralvotec.data.chat.StatusType;
import com.ralvotec.data.groupchat.AddUserToGroupChatData;
import com.ralvotec.data.groupchat.ChangeGroupTitleData;
import com.ralvotec.data.groupchat.DismissGroupData;
import com.ralvotec.data.groupchat.QuitGroupData;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.util.ToastUtil;

import java.util.ArrayList;

public class ChatBroadcastReceiver extends BroadcastReceiver
{
	/**
	 * The screen whose list, title, service connection and exit path this receiver updates.
	 */
	final ChatActivity activity;
	
	public ChatBroadcastReceiver(ChatActivity activity) {
		this.activity=activity;
	}
	
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every action uses the same extra key; each branch below casts it to its own payload
        // type.
        BaseData reqData = (BaseData) intent.getSerializableExtra("bundle_key_request_data");
        Log.d("ChatActivity","聊天点对点回调");        
        //发送消息：MQ处理完成后返回 或 接收新消息
        if (reqData != null && "chat".equals(reqData.getBizOperate())) {
            ChatData chatData = (ChatData) reqData;
            BaseData responseData = chatData.getResponseData();
            //接收新消息
            if(responseData == null) {
            		//屏蔽自己家长的会话
        			if(chatData.sender.userId.equals(ESchoolApplication.getUserInfo().userId) && 
        					chatData.sender.userId.startsWith(String.valueOf(UserRole.UserType.patriarch.getCode())))
        				return;
        			
                //接收点对点消息 根据发送者ID判断接收的消息是否是 当前的会话消息
                
            		if(chatData.type == MessageType.ptp.getSourceNumberPrefix())
            		{
	                // A ptp message from any sender other than the open session's partner is
	                // ignored; messages from that partner continue to the read report.
	                if(!chatData.sender.userId.equals(ChatActivity.currentSession.sessionID)) {
	                    return;
	                }
	                else
	                {
		                try {
		                		// Read reports are sent unless the contact is the system account,
		                		// and they are also sent when no contact is cached.
		                		if(activity.contact == null || activity.contact.contactType != UserRole.UserType.sysESchool.getCode())
		                			activity.messageBusiness.sendReadReport(activity.serviceConnection.getChatService(), chatData);
		                } 
		                catch (Exception e) {
		                    Log.e("ChatActivity","handle chat has readed state error.", e);
		                    // The toast includes the exception message, or "null" when there is
		                    // none.
		                    ToastUtil.show(activity,String.format("已阅读状态发送失败！(%s)", String.valueOf(e.getMessage())));
		                }
	                }
                } 
            		else if(chatData.type == MessageType.groupChat.getSourceNumberPrefix())
            		{
                //接收群聊消息
	                if(!chatData.groupId.equals(ChatActivity.currentSession.sessionID)) {
	                    // Group messages for any group other than the open one are dropped before
	                    // they reach the list.
	                    return;
	                }
            		} else
                		return;

                //更新本地消息列表
                activity.chatAdapter.addMessage(chatData);
                // The refresh and the scroll to the last row keep the new message in view.
                activity.chatAdapter.notifyDataSetChanged();
                activity.listView.setSelection(activity.listView.getCount() - 1);
            }            
            // SD and F are written both to the list row and to the table chosen by the activity's
            // sessionId.
            if(responseData != null && "success".equals(responseData.getState())) {
                activity.updateMessageStatus(chatData.id, StatusType.SD.getStatus());              
                ChatActivity.updateMessageStatusInDb(chatData.id,StatusType.SD.getStatus(),activity.sessionId);
                return;
            } 
            else if(responseData != null && "error".equals(responseData.getState())) {
                activity.updateMessageStatus(chatData.id, StatusType.F.getStatus());              
                ChatActivity.updateMessageStatusInDb(chatData.id,StatusType.F.getStatus(),activity.sessionId);
                return;
            }
        }
        /** 2.接收已读回执 */
        if("intent_message_p2p_status_report".equals(intent.getAction())) {
            // A receipt changes the row status only when it comes from the open ptp partner.
            P2pStatusReport reqMessage = (P2pStatusReport) intent.getSerializableExtra("bundle_key_request_data");
            if(String.valueOf(reqMessage.sender.userId).equals(ChatActivity.currentSession.sessionID)) {
                activity.updateMessageStatus(reqMessage.getMsgId(), reqMessage.getStatus());                                
            }
            
        }
        /** 3.接收解散聊天室 */
        else if("intent_message_group_chat_dismiss".equals(intent.getAction())){
        		// Only the dismissal of the open group closes this screen.
        		DismissGroupData dismissData = (DismissGroupData) intent.getSerializableExtra("bundle_key_request_data");
        		if(dismissData.groupId.equals(ChatActivity.currentSession.sessionID))
        		{
        			// exitChat unbinds the service and unregisters this receiver, so no later
        			// broadcasts reach this screen.
        			Toast.makeText(activity, "聊天室已经被解散", Toast.LENGTH_SHORT).show();
        			activity.exitChat();
        		}
        }
        /** 4.从聊天室删除成员 */
        else if("intent_message_group_chat_delete_member".equals(intent.getAction())) {
        		QuitGroupData quitData = (QuitGroupData) intent.getSerializableExtra("bundle_key_request_data");
        		// If the current user is among the removed members, the screen exits. Otherwise
        		// the title is rebuilt so that the member count drops.
        		if(quitData.groupId.equals(ChatActivity.currentSession.sessionID))
        		{
        			ArrayList<QuitGroupData.quitUserData> userList = quitData.groupUsers;
        			for(int i=0;i<userList.size();i++)
        			{
        				if(userList.get(i).userId.equals(ESchoolApplication.getUserInfo().userId))
        				{
        					this.activity.exitChat();
			    			Toast.makeText(activity, "您已经被移出聊天室", Toast.LENGTH_SHORT).show();
			    			return;
        				}
        			}
        			// 更新GroupTitle 显示
			    		this.activity.titleView.setText(ChatActivity.buildTitle(ChatActivity.currentSession));
        		}
        }
        /** 5.添加成员到聊天室 */
        else if("intent_message_group_chat_add_member".equals(intent.getAction())){
        		AddUserToGroupChatData addData = (AddUserToGroupChatData) intent.getSerializableExtra("bundle_key_request_data");             
        		// groupId goes through String.valueOf so that the comparison works whatever type
        		// groupInfo stores it as.
        		if(String.valueOf(addData.groupInfo.groupId).equals(ChatActivity.currentSession.sessionID)){
	    			activity.titleView.setText(ChatActivity.buildTitle(ChatActivity.currentSession));
	    		}            
        }
        /** 6.修改聊天室名称 */
        else if("intent_message_group_chat_edit_titler".equals(intent.getAction())){
        		ChangeGroupTitleData changeData = (ChangeGroupTitleData) intent.getSerializableExtra("bundle_key_request_data");              
        		// The new name is read back by buildTitle, which takes it from the stored session
        		// together with the member count.
        		if(String.valueOf(changeData.groupId).equals(ChatActivity.currentSession.sessionID)){
	    			activity.titleView.setText(ChatActivity.buildTitle(ChatActivity.currentSession));
        		}
        }
     }
	 
}
