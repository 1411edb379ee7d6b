/*
 * Builds outgoing chat messages from the logged-in user's profile and the chosen receivers, hands
 * them to SendChatTask over the remote chat connection, and returns the message id so callers can
 * track it. Read receipts go the other way: sendReadReport wraps a received message's id in a
 * P2pStatusReport addressed back to its sender and passes it to the application's message center.
 * fetchNotice gets a group's notice from a web service, and updateMessageStatus writes a new
 * status into the per-conversation table. User and role data come from ESchoolApplication
 * throughout.
 */
package com.ralvotec.service.business.messaging;

import a.c.b.a.as;

import android.app.Activity;
import android.content.ContentValues;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.P2pStatusReport;
import com.ralvotec.data.QueryNoticeByGroupId;
import com.ralvotec.data.UserRole;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.data.chat.StatusType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.operate.WebServiceClient;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.service.XmppConnectionAdapter;
import com.ralvotec.store.SchoolDatabase;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.util.DateTimeHelper;

import java.util.ArrayList;

public final class ChatSender
{
    /**
     * Shared instance; startReadReceiptThread is the only instance method, and it hands this
     * instance to the thread it starts.
     */
    static ChatSender instance = new ChatSender();

    /**
     * Queries the notice for groupId through WebServiceClient and returns it as ChatData, or null
     * when the call throws or answers null.
     */
    public static ChatData fetchNotice(String groupId)
    {
        QueryNoticeByGroupId query = new QueryNoticeByGroupId();
        query.setGroupId(groupId);
        WebServiceClient client = new WebServiceClient();
        BaseData response;
        try
        {
            client.setServiceUrl("http://service.example/im-service/route/operate");
            response = client.syncCallService(query);
            if (response == null){
            return null;
            }
        }
        catch (Exception localException)
        {
            Log.e("SendChatBusinessModule", "invoke web service error.", localException);
            return null;
        }
        // The cast sits outside the try, so a non-null response of another type is not caught
        // here.
        ChatData localChatData = (ChatData)response;
        if (localChatData == null)
        {
            Log.e("SendChatBusinessModule", String.format("远程获取通知信息:%d 失败", new Object[] { groupId }));
            localChatData = null;
        }
        return localChatData;
    }

  /**
   * Fills a new ChatData with a fresh message id, the current time, the sender's identity and the
   * content, and marks it with status S; nothing is sent here. For the group-style types receivers
   * needs at least one entry, because the first receiver's userId becomes groupId.
   */
  public static ChatData buildChatData(String text, ContentType contentType, ArrayList<MessageUser> receivers, MessageType messageType)
  {
    ChatData chatData = new ChatData();
    chatData.setMsgID(ESchoolApplication.buildMessageId(messageType, MessageBizType.message));
    // id mirrors msgID; sendReadReport reads id from a received message as the id to acknowledge.
    chatData.id = chatData.getMsgID();
    chatData.setMessageType(messageType);
    chatData.setMessageBizType(MessageBizType.message);
    chatData.time = DateTimeHelper.formatNow();
    chatData.sender.userNick = ESchoolApplication.getUserInfo().userNick;
    chatData.type = messageType.getSourceNumberPrefix();
    if ((messageType == MessageType.groupChat) || (messageType == MessageType.noticeResponse) || (messageType == MessageType.eduToHomeResponse) || (messageType == MessageType.officeResponse) || (messageType == MessageType.officeResponse))
      chatData.groupId = ((MessageUser)receivers.get(0)).userId;
    chatData.receivers = chatData.convertReceives(receivers);
    // Teachers are identified by the current school; other users by the current student plus the
    // school from their profile.
    if (ESchoolApplication.getUserInfo().userType == UserRole.UserType.teacher.getCode())
    {
      chatData.sender.schoolId = ESchoolApplication.getCurrentSchoolId();
    }
    else
    {
      chatData.sender.studentId = ESchoolApplication.getCurrentStudentId();
      chatData.sender.schoolId = ESchoolApplication.getUserInfo().getSchoolId();
    }
    chatData.sender.userId = ESchoolApplication.getUserInfo().userId;
    // Only eduToHome and officeMsg wrap content: mix combines text with the cached attachment tag,
    // image uses the tag alone, and any other content type keeps text unchanged.
    if ((messageType != MessageType.eduToHome) && (messageType != MessageType.officeMsg))
      chatData.contentClient.textContent = text;
    else if (contentType.getCode() == ContentType.mix.getCode())
      chatData.contentClient.textContent = ChatContentUtil.buildMixContent(text, ESchoolApplication.cacheManager.getCurrentTag());
    else if (contentType.getCode() == ContentType.image.getCode())
      chatData.contentClient.textContent = ChatContentUtil.buildImageContent(ESchoolApplication.cacheManager.getCurrentTag());
    else
      chatData.contentClient.textContent = text;
    chatData.contentClient.textType = contentType.getCode();
    chatData.status = StatusType.S.getStatus();
    return chatData;
  }

  /**
   * Returns the new message id, or null when the remote connection is gone or a text message is
   * empty, each time after a toast. The id is returned even if starting the send task fails, since
   * that failure is only logged.
   */
  public static String sendChat(Activity activity, ChatServiceConnection chatServiceConnection, String text, MessageType messageType, ArrayList<MessageUser> receivers)
  {
    String msgId = null;
    if (chatServiceConnection.getRemoteConnection() == null)
    {
      ToastUtil.show(activity, "连接已经断开，请检查网络");
      return msgId;
    }
    ChatData chatData;
    // With a cached attachment URI, eduToHome and officeMsg may be sent without text: empty text
    // yields an image message, non-empty text a mix message.
    if (((messageType == MessageType.eduToHome) || (messageType == MessageType.officeMsg)) && (ESchoolApplication.cacheManager.getCurrentUri() != null))
    {
      if (text.length() <= 0)
      {
        chatData = buildChatData(text, ContentType.image, receivers, messageType);
      }
        else {
            chatData = buildChatData(text, ContentType.mix, receivers, messageType);
        }
    }
    else
    {
        if (text.length() <= 0) {
            ToastUtil.show(activity, "不能发送空内容");
            return msgId;
        }
        else {
            // Plain text is wrapped by ChatContentUtil.buildContent first, so buildChatData gets
            // the wrapped string.
            String content = ChatContentUtil.buildContent(text, ContentType.text);
            chatData = buildChatData(content, ContentType.text,receivers, messageType);
        }
    }
    msgId = chatData.getMsgID();
    try
    {
      SendChatTask sendChatTask = new SendChatTask();
      sendChatTask.setApplication((ESchoolApplication)activity.getApplication());
      sendChatTask.setRemoteService(chatServiceConnection.getRemoteConnection());
      sendChatTask.execute(new BaseData[] { chatData });
    }
    catch (Exception localException)
    {
      Log.e("SendChatBusinessModule", "send chat session error.", localException);
    }
    return msgId;
  }

  /**
   * Response types share the description of the type they answer, e.g. an eduToHomeResponse prefix
   * reads as eduToHome; any other prefix goes through MessageType.valueOf.
   */
  public static String describeChatType(ChatData chatData)
  {
    int msgType = chatData.type;
    String str = "";
    if (msgType == MessageType.eduToHome.getSourceNumberPrefix() || msgType == MessageType.eduToHomeResponse.getSourceNumberPrefix())
      str = MessageType.eduToHome.getDesc();
    else if (msgType == MessageType.officeMsg.getSourceNumberPrefix() || msgType == MessageType.officeResponse.getSourceNumberPrefix())
      str = MessageType.officeMsg.getDesc();
    else
      str = MessageType.valueOf(msgType).getDesc();
    return str;
  }

  /**
   * targetId is passed before senderId to the ReadReceiptThread constructor.
   */
  public final void startReadReceiptThread(XmppConnectionAdapter connection, String senderId, String targetId)
  {
      new ReadReceiptThread(this, targetId, senderId,connection).start();
  }

  public static void sendToServer(XmppConnectionAdapter connection, BaseData data)
          throws as
  {
    ESchoolApplication.getInstance().getMessageCenter().sendMessageToServer(connection, data);
  }

  /**
   * Acknowledges data as read (status R): the current user is the sender, data's sender the
   * receiver, and data.id the acknowledged message. A teacher's current role id goes in schoolId,
   * anyone else's in studentId.
   */
  public static void sendReadReport(XmppConnectionAdapter connection, ChatData data)
    throws as
  {
    P2pStatusReport p2pStatusReport = new P2pStatusReport();
    p2pStatusReport.setMsgId(data.id);
    MessageUser messageUser = new MessageUser();
    int userType = ESchoolApplication.getUserType();
    messageUser.userId = ESchoolApplication.getUserInfo().userId;
    if (userType == UserRole.UserType.teacher.getCode())
      messageUser.schoolId = ESchoolApplication.getCurrentRoleId();
    else
      messageUser.studentId = ESchoolApplication.getCurrentRoleId();
    p2pStatusReport.setSender(messageUser);
    p2pStatusReport.setStatus(StatusType.R.getStatus());
    p2pStatusReport.setReceiver(data.sender);
    ChatSender.sendToServer(connection, p2pStatusReport);
    }

  /**
   * Sets msg_status to status for message msgId in the table "chat_<role id>_TO_<peerId>"; role
   * 12 and peer 34 give chat_12_TO_34. Nothing happens when that
   * table does not exist.
   */
  public static void updateMessageStatus(String msgId, String status, String peerId)
  {
      Log.d("SendChatBusinessModule", "--->>2开始更新数据库");
      String tableName = "chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_" + peerId;
      boolean tableExists = SchoolDatabase.tableExists(tableName);
      Log.d("SendChatBusinessModule", "--表是否存在b->>" + tableExists);
      Log.d("SendChatBusinessModule", "--tableName->>" + tableName);
      if (tableExists)
      {
          ContentValues values = new ContentValues();
          values.put("msg_status", status);
          ESchoolApplication.cacheManager.getChatDao().updateMessage(msgId, values, tableName);
      }
}
}
