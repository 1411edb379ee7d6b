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
    static ChatSender instance = new ChatSender();

    /**
     * Fetches a notice by group id from the web service. Returns null when the call throws or
     * returns nothing.
     */
    public static ChatData fetchNotice(String paramString)
    {
        QueryNoticeByGroupId localQueryNoticeByGroupId = new QueryNoticeByGroupId();
        localQueryNoticeByGroupId.setGroupId(paramString);
        WebServiceClient localWebServiceClient = new WebServiceClient();
        BaseData localBaseData;
        try
        {
            localWebServiceClient.setServiceUrl("http://service.example/im-service/route/operate");
            localBaseData = localWebServiceClient.syncCallService(localQueryNoticeByGroupId);
            if (localBaseData == null){
            return null;
            }
        }
        catch (Exception localException)
        {
            Log.e("SendChatBusinessModule", "invoke web service error.", localException);
            return null;
        }
        // This cast is outside the try, so a response of another type throws ClassCastException to
        // the caller.
        ChatData localChatData = (ChatData)localBaseData;
        if (localChatData == null)
        {
            Log.e("SendChatBusinessModule", String.format("远程获取通知信息:%d 失败", new Object[] { paramString }));
            localChatData = null;
        }
        return localChatData;
    }

  /**
   * Builds an outgoing message. id always equals the msgID, and status starts as S.
   */
  public static ChatData buildChatData(String paramString, ContentType paramContentType, ArrayList<MessageUser> paramArrayList, MessageType paramMessageType)
  {
    ChatData localChatData = new ChatData();
    localChatData.setMsgID(ESchoolApplication.buildMessageId(paramMessageType, MessageBizType.message));
    localChatData.id = localChatData.getMsgID();
    localChatData.setMessageType(paramMessageType);
    localChatData.setMessageBizType(MessageBizType.message);
    localChatData.time = DateTimeHelper.formatNow();
    localChatData.sender.userNick = ESchoolApplication.getUserInfo().userNick;
    localChatData.type = paramMessageType.getSourceNumberPrefix();
    // For group and response types, groupId is the first receiver's userId, so the list must not
    // be empty.
    if ((paramMessageType == MessageType.groupChat) || (paramMessageType == MessageType.noticeResponse) || (paramMessageType == MessageType.eduToHomeResponse) || (paramMessageType == MessageType.officeResponse) || (paramMessageType == MessageType.officeResponse))
      localChatData.groupId = ((MessageUser)paramArrayList.get(0)).userId;
    localChatData.receivers = localChatData.convertReceives(paramArrayList);
    // Teachers send with the current school id. Other users send the current student id and their
    // own school id.
    if (ESchoolApplication.getUserInfo().userType == UserRole.UserType.teacher.getCode())
    {
      localChatData.sender.schoolId = ESchoolApplication.getCurrentSchoolId();
    }
    else
    {
      localChatData.sender.studentId = ESchoolApplication.getCurrentStudentId();
      localChatData.sender.schoolId = ESchoolApplication.getUserInfo().getSchoolId();
    }
    localChatData.sender.userId = ESchoolApplication.getUserInfo().userId;
    // Only eduToHome and officeMsg build image or mix content from the selected image; all other
    // types keep the text as given.
    if ((paramMessageType != MessageType.eduToHome) && (paramMessageType != MessageType.officeMsg))
      localChatData.contentClient.textContent = paramString;
    else if (paramContentType.getCode() == ContentType.mix.getCode())
      localChatData.contentClient.textContent = ChatContentUtil.buildMixContent(paramString, ESchoolApplication.cacheManager.getCurrentTag());
    else if (paramContentType.getCode() == ContentType.image.getCode())
      localChatData.contentClient.textContent = ChatContentUtil.buildImageContent(ESchoolApplication.cacheManager.getCurrentTag());
    else
      localChatData.contentClient.textContent = paramString;
    localChatData.contentClient.textType = paramContentType.getCode();
    localChatData.status = StatusType.S.getStatus();
    return localChatData;
  }

  /**
   * Returns the new message id, or null when there is no connection or nothing to send. The send
   * runs in SendChatTask; a failure starting it is logged, and the id is still returned.
   */
  public static String sendChat(Activity activity, ChatServiceConnection chatServiceConnection, String paramString, MessageType messageType, ArrayList<MessageUser> paramArrayList)
  {
    String msgId = null;
    if (chatServiceConnection.getRemoteConnection() == null)
    {
      ToastUtil.show(activity, "连接已经断开，请检查网络");
      return msgId;
    }
    ChatData localChatData;
    // With a selected image, empty text sends an image and non-empty text sends a mix. Without
    // one, empty text is refused.
    if (((messageType == MessageType.eduToHome) || (messageType == MessageType.officeMsg)) && (ESchoolApplication.cacheManager.getCurrentUri() != null))
    {
      if (paramString.length() <= 0)
      {
        instance = ChatSender.instance;
        localChatData = buildChatData(paramString, ContentType.image, paramArrayList, messageType);
      }
        else {
            instance = ChatSender.instance;
            localChatData = buildChatData(paramString, ContentType.mix, paramArrayList, messageType);
        }
    }
    else
    {
        if (paramString.length() <= 0) {
            ToastUtil.show(activity, "不能发送空内容");
            return msgId;
        }
        else {
            // Only plain text passes through formatContent.
            String str = ChatContentUtil.buildContent(paramString, ContentType.text);
            instance = ChatSender.instance;
            localChatData = buildChatData(str, ContentType.text,paramArrayList, messageType);
        }
    }
    String str1 = localChatData.getMsgID();
    msgId = str1;
    try
    {
      SendChatTask sendChatTask = new SendChatTask();
      sendChatTask.setApplication((ESchoolApplication)activity.getApplication());
      sendChatTask.setRemoteService(chatServiceConnection.getRemoteConnection());
      sendChatTask.execute(new BaseData[] { localChatData });
    }
    catch (Exception localException)
    {
      Log.e("SendChatBusinessModule", "send chat session error.", localException);
    }
    return msgId;
  }

  public static String describeChatType(ChatData chatData)
  {
    int msgType = chatData.type;
    String str = "";
    // Response types report the description of the type they answer.
    if (msgType == MessageType.eduToHome.getSourceNumberPrefix() || msgType == MessageType.eduToHomeResponse.getSourceNumberPrefix())
      str = MessageType.eduToHome.getDesc();
    else if (msgType == MessageType.officeMsg.getSourceNumberPrefix() || msgType == MessageType.officeResponse.getSourceNumberPrefix())
      str = MessageType.officeMsg.getDesc();
    else
      str = MessageType.valueOf(msgType).getDesc();
    return str;
  }

  public final void startSendThread(XmppConnectionAdapter paramXmppConnectionAdapter, String paramString1, String paramString2)
  {
      // ReadReceiptThread receives paramString2 before paramString1.
      new ReadReceiptThread(this, paramString2, paramString1,paramXmppConnectionAdapter).start();
  }

  public static void sendToServer(XmppConnectionAdapter paramXmppConnectionAdapter, BaseData data)
          throws as
  {
    ESchoolApplication.getInstance().getMessageCenter().sendMessageToServer(paramXmppConnectionAdapter, data);
  }

  /**
   * Sends a read (R) status report for data.id back to the message's original sender. The current
   * role id goes into schoolId for teachers and into studentId otherwise.
   */
  public static void sendReadReport(XmppConnectionAdapter paramXmppConnectionAdapter, ChatData data)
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
    ChatSender.sendToServer(paramXmppConnectionAdapter, p2pStatusReport);
    }

  /**
   * Sets msg_status to paramString2 for message paramString1 in the table "chat_<role
   * id>_TO_<paramString3>"; role 12 and peer 34 give chat_12_TO_34. Nothing happens when that
   * table does not exist.
   */
  public static void updateMessageStatus(String paramString1, String paramString2, String paramString3)
  {
      Log.d("SendChatBusinessModule", "--->>2开始更新数据库");
      String str1 = "chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_" + paramString3;
      SchoolDatabase localSchoolDatabase=ESchoolApplication.dbHelper;
      boolean b = SchoolDatabase.tableExists(str1);
      Log.d("SendChatBusinessModule", "--表是否存在b->>" + b);
      Log.d("SendChatBusinessModule", "--tableName->>" + str1);
      if (b)
      {
          ContentValues localContentValues = new ContentValues();
          localContentValues.put("msg_status", paramString2);
          ESchoolApplication.cacheManager.getChatDao().updateMessage(paramString1, localContentValues, str1);
      }
}
}
