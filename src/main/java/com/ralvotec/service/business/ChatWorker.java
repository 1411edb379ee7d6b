/*
 * Handles "chat" operations taken from the business queue. Receipts for messages this client sent
 * update the stored message status. Incoming messages are saved to the message store according to
 * their message type, may raise a notification, and, unless a group lookup fails, end with a
 * new-message signal and a "RefreshMsgListView" broadcast. When a group message arrives and its
 * session is not cached, handle calls fetchGroupInfo. That method sends a request and blocks on
 * lock until GroupInfoReceiver2 fills groupInfoResponse and sets responded. Those fields are
 * shared by the waiting thread and the receiver, so fetchGroupInfo must not run on two threads at
 * once for the same worker.
 */
package com.ralvotec.service.business;

import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.content.ChatContentUtil;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.data.chat.StatusType;
import com.ralvotec.data.groupchat.CreateGroupChatData;
import com.ralvotec.data.groupchat.GetGroupInfoById;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.service.XmppConnectionAdapter;
import com.ralvotec.service.business.messaging.GroupChatHelper;
import com.ralvotec.service.business.messaging.UserInfoFetcher;
import com.ralvotec.store.MessageStore;

public final class ChatWorker extends BaseBusinessTask
{
    /** 父管理器 */
    final BusinessWorkerManager manager;

    /**
     * Monitor shared with GroupInfoReceiver2: fetchGroupInfo waits on it, and the receiver
     * notifies it after setting responded.
     */
    Object lock = new Object();

    /**
     * fetchGroupInfo sets this to false before sending and GroupInfoReceiver2 sets it to true; the
     * wait loop tests it, so a reply that lands before wait() starts is not missed.
     */
    boolean responded = false;

    /**
     * Builds the local group chat session after the group info for an unknown group has been
     * fetched.
     */
    private GroupChatHelper chatHelper = new GroupChatHelper();

    /** 临时存该类的数据 */
    GetGroupInfoById groupInfoResponse = null;

    public ChatWorker(BusinessWorkerManager manager)
    {
        super("chat");

        this.manager = manager;

    }

    // 取群信息
    private GetGroupInfoById fetchGroupInfo(int groupId) {

        // Asks the server for one group's info and blocks the calling thread, with no timeout,
        // until the receiver answers. It returns null if sending fails, if the wait is
        // interrupted, or if the reply carried no GetGroupInfoById. The reply arrives as a
        // broadcast, so this must run off the thread that delivers broadcasts, normally the main
        // thread, or the wait never ends. Clearing the old response first keeps an earlier call's
        // result from being returned.
        if (groupInfoResponse != null)
        {
            groupInfoResponse = null;
        }

        GetGroupInfoById req = new GetGroupInfoById();

        req.groupInfo.groupId = groupId;

        // The receiver holds this worker so it can write groupInfoResponse and responded directly.
        final GroupInfoReceiver2 respReceiver = new GroupInfoReceiver2(this);

        IntentFilter filter = new IntentFilter();

        filter.addAction("getGroupInfoById");

        // The receiver is registered, and responded is reset just below, before the request is
        // sent. A reply broadcast any earlier would be lost, and a reset after sending could wipe
        // out a reply that already came, leaving the wait blocked forever.
        this.manager.application.registerReceiver(respReceiver, filter);

        // 给服务端发请求
        responded = false;

        try
        {
            // A failure to get the connection or to send is caught below; the receiver is
            // unregistered on every exit path so it cannot fire for a later call.
            XmppConnectionAdapter adapter = (XmppConnectionAdapter) this.manager.service
                    .getRemoteConnection();
            this.manager.application.getMessageCenter().sendMessageToServer(adapter, req);
        }
        catch (Exception e)
        {
            Log.e("BusinessWorkerManager", "invoke remote service error.", e);

            this.manager.application.unregisterReceiver(respReceiver);

            return null;
        }

        // 等待服务端响应
        try
        {
            // The while loop re-checks responded under the lock, so a spurious wakeup cannot end
            // the wait early.
            synchronized (lock)
            {
                while (!responded) lock.wait();
            }
        }
        catch (InterruptedException e)
        {
            Log.e("BusinessWorkerManager", "wait response error.", e);

            this.manager.application.unregisterReceiver(respReceiver);

            return null;
        }

        this.manager.application.unregisterReceiver(respReceiver);

        // This is null when the reply's response data was missing or of another type, because the
        // receiver stores only a GetGroupInfoById.
        return groupInfoResponse;
    }

    /**
     * Response data marks the server's receipt for a message this client sent; otherwise the
     * message is incoming. Incoming messages from the logged-in user are only saved, and only for
     * teacher ids; messages from others are stored by type and then announced.
     */
    @Override
    public void handle(final BaseData data)
    {

        ChatData chatData = (ChatData)data;
        
        // 本地构建的向服务端发送消息的回执
        if (chatData.getResponseData() != null)
        {
            // Maps the receipt state to a stored status: "success" gives SD, "error" gives F, and
            // any other state leaves the status empty.
            String state = chatData.getResponseData().getState();
            String status = "";
            
            if ("success".equals(state))
            {
                status = StatusType.SD.getStatus();
            }
            else
            if ("error".equals(state))
            {
                status = StatusType.F.getStatus();
                
                Log.d("ChatDebug", "发送失败返回");
                
            }
            // Conversation id for the status update: the receiver's user id for point-to-point
            // chats, the group id for the group-based types, and empty for any other type.
            String id = "";
            
            if (chatData.type == MessageType.ptp.getSourceNumberPrefix())
            {
                id = chatData.receiver.userId;
            }
            else if (chatData.type == MessageType.groupChat.getSourceNumberPrefix()
                    || chatData.type == MessageType.eduToHome.getSourceNumberPrefix()
                    || chatData.type == MessageType.officeMsg.getSourceNumberPrefix()
                    || chatData.type == MessageType.eduToHomeResponse.getSourceNumberPrefix()
                    || chatData.type == MessageType.officeResponse.getSourceNumberPrefix()
                    )
            {
                // If the echoed data has no group id, the id is read from the response data, which
                // is cast to ChatData and must be one.
                if (chatData.groupId == null)
                {
                    Log.d("BusinessWorkerManager", 
                            "--chatData.getResponseData()->" + chatData.getResponseData().toString() );
                    id = ((ChatData)(chatData.getResponseData())).groupId;
                }
                else
                {
                    Log.d("BusinessWorkerManager", 
                            "--chatData.groupId != null->");
                    id = chatData.groupId;
                }
            }
            
            // A failed status update is logged and swallowed, so the worker thread moves on to the
            // next queued item.
            try
            {
                manager.messageHelper.updateMessageStatus(chatData.getMsgID(), status, id);
            }
            catch(Exception e)
            {
                Log.e("BusinessWorkerManager", "更新消息状态失败");
                e.printStackTrace();
            }
            
        }
        else
        {
            // A message from the logged-in user is saved only when the sender id begins with the
            // teacher type code; if that code were 2, an id such as "2005" would qualify. Neither
            // a notification nor a refresh follows.
            if (chatData.sender.userId.equals(ESchoolApplication.getUserInfo().userId))
            {
                if (chatData.sender.userId.startsWith(String.valueOf(UserType.teacher
                        .getCode())))
                {
                    BusinessWorkerManager.saveReceivedMessage(manager, chatData);
                }
            }
            else
            {
                String senderId = chatData.sender.userId;

                // A sender with no cached contact, including a null or empty id, which skips the
                // lookup, triggers a user-info fetch; the message is still processed now.
                if (((senderId != null && senderId.length() > 0)
                        ? ESchoolApplication.cacheManager.getContact(senderId) : null) == null)
                {
                    Log.e("BusinessWorkerManager", "本地不存在该人:" + senderId);
                    UserInfoFetcher.fetchUserInfo(senderId);
                }

                String chatNotify = "";

                // Notification type passed to showNotification: 1 for class-room group sessions, 2
                // for everything else.
                int notifyType = 2;

                // Point-to-point messages are filed under the sender's id. The receiver's target
                // id is passed as an extra argument only when the message targets a role other
                // than the current one.
                if (chatData.type == MessageType.ptp.getSourceNumberPrefix())
                {
                    String sendName = chatData.sender.userNick;

                    boolean isToSelf = ESchoolApplication.getCurrentRoleId().equals(
                            chatData.receiver.getTargetId());

                    // Image and voice messages are stored with a fixed label and announced as the
                    // nickname plus a bracketed tag. Text messages are stored with an empty label
                    // and announced with their content text. Any other content type saves nothing
                    // and leaves the notification text empty.
                    if (chatData.contentClient.textType == ContentType.image.getCode())
                    {
                        if (isToSelf)
                        {
                            MessageStore.saveMessage(chatData, chatData.sender.userId, "图片");
                        }
                        else
                        {
                            MessageStore.saveMessage(chatData, chatData.sender.userId, "图片",
                                    chatData.receiver.getTargetId());
                        }

                        chatNotify = sendName + ": [图片]";
                    }
                    else if (chatData.contentClient.textType == ContentType.voice.getCode())
                    {
                        if (isToSelf)
                        {
                            MessageStore.saveMessage(chatData, chatData.sender.userId, "语音");
                        }
                        else
                        {
                            MessageStore.saveMessage(chatData, chatData.sender.userId, "语音",
                                    chatData.receiver.getTargetId());
                        }

                        chatNotify = sendName + ": [语音]";
                    }
                    else if (chatData.contentClient.textType == ContentType.text.getCode())
                    {
                        if (isToSelf)
                        {
                            MessageStore.saveMessage(chatData, chatData.sender.userId, "");
                        }
                        else
                        {
                            MessageStore.saveMessage(chatData, chatData.sender.userId, "", chatData.receiver.getTargetId());
                        }

                        String tmp = ChatContentUtil
                                .getContentText(chatData.contentClient.textContent);
                        chatNotify = sendName + ": " + tmp;
                    }
                }
                else if (chatData.type == MessageType.groupChat.getSourceNumberPrefix())
                {

                    // Group messages are filed under the group id. A group with no local session
                    // is fetched from the server and made into a session first.
                    String groupId = chatData.groupId.trim();

                    SessionManagerData userSession = ESchoolApplication.cacheManager.getSessionDao()
                            .findSessionById(groupId);

                    if (userSession == null)
                    {
                        // parseInt throws on a non-numeric group id; the exception reaches
                        // WorkerThread's catch, which logs it and drops the message.
                        GetGroupInfoById groupInfo = fetchGroupInfo(Integer.parseInt(groupId));

                        if (groupInfo == null)
                        {

                            // Returning here skips the saving, the notification and the list
                            // refresh.
                            Log.d("BusinessWorkerManager", "获取不到群信息:" + groupId);

                            return;
                        }
                        else
                        {

                            CreateGroupChatData c = new CreateGroupChatData();
                            c.groupInfo = groupInfo.groupInfo;

                            // The second argument is 0 here, while CreateGroupWorker passes 1 when
                            // it builds a session for a newly announced group.
                            SessionManagerData e = this.chatHelper.buildGroupChatSession(c, 0);

                            Log.d("BusinessWorkerManager",
                                    "创建聊天室 : " + groupId + (e == null ? "失败" : "成功"));

                            notifyType = 2;
                        }
                    }
                    else
                    {
                        // A cached session sets the notification type: class-room sessions get 1,
                        // all others get 2.
                        notifyType = userSession.receiverType.equals(ReceiverType.classRoom.getType()) ? 1 : 2;
                    }

                    // A missing nickname is filled from the contact table; the result of
                    // loadContactView is dereferenced directly, so the sender must be found there.
                    if (chatData.sender.userNick == null)
                    {
                        chatData.sender.userNick = ESchoolApplication.cacheManager.getContactDao()
                                .loadContactView(chatData.sender.userId).contactName;

                    }
                    String sendName = chatData.sender.userNick;

                    boolean isToSelf = ESchoolApplication.getCurrentRoleId().equals(
                            chatData.receiver.getTargetId());

                    // All three content types are stored under the group id with an empty label;
                    // only the notification text differs.
                    if (chatData.contentClient.textType == ContentType.image.getCode())
                    {
                        if (isToSelf)
                        {
                            MessageStore.saveMessage(chatData, chatData.groupId, "");
                        }
                        else
                        {
                            MessageStore.saveMessage(chatData, chatData.groupId, "",
                                    chatData.receiver.getTargetId());
                        }

                        chatNotify = sendName + ": [图片]";
                    }
                    else if (chatData.contentClient.textType == ContentType.voice.getCode())
                    {
                        if (chatData.receiver.userId.equals(chatData.groupId))
                        {

                        }
                        else
                        {

                        }
                        if (isToSelf)
                        {
                            MessageStore.saveMessage(chatData, chatData.groupId, "");
                        }
                        else
                        {
                            MessageStore.saveMessage(chatData, chatData.groupId, "",
                                    chatData.receiver.getTargetId());
                        }

                        chatNotify = sendName + ": [语音]";
                    }
                    else if (chatData.contentClient.textType == ContentType.text.getCode())
                    {
                        if (isToSelf)
                        {
                            MessageStore.saveMessage(chatData, chatData.groupId, "");
                        }
                        else
                        {
                            MessageStore.saveMessage(chatData, chatData.groupId, "",
                                    chatData.receiver.getTargetId());
                        }

                        String tmp = ChatContentUtil
                                .getContentText(chatData.contentClient.textContent);

                        chatNotify = sendName + ": " + tmp;
                    }

                    if (ReceiverType.classRoom.getType().equals(chatData.receiver.receiverType))
                    {

                    }

                }
                else if (chatData.type == MessageType.eduToHome.getSourceNumberPrefix()
                        || chatData.type == MessageType.officeMsg.getSourceNumberPrefix())
                {
                    if (chatData.sender.userNick == null)
                    {
                        chatData.sender.userNick = ESchoolApplication.cacheManager.getContactDao()
                                .loadContactView(chatData.sender.userId).contactName;

                    }
                    String groupId = chatData.groupId;

                    // describeChatType gives the label stored with the message. Mix content is
                    // announced as an image tag plus the parsed text, plain text as the text
                    // itself, and any other type leaves the notification empty.
                    String chatType = this.manager.messageHelper.describeChatType(chatData);

                    boolean isToSelf = ESchoolApplication.getCurrentRoleId().equals(
                            chatData.receiver.getTargetId());

                    if (isToSelf)
                    {
                        MessageStore.saveMessage(chatData, groupId, chatType);
                    }
                    else
                    {
                        MessageStore.saveMessage(chatData, groupId, chatType,
                                chatData.receiver.getTargetId());
                    }

                    if (chatData.contentClient.textType == ContentType.mix.getCode())
                    {
                        chatNotify = "[图片] "
                                + ChatContentUtil.parseMixContent(chatData.contentClient.textContent).text;
                    }
                    else if (chatData.contentClient.textType == ContentType.text.getCode())
                    {
                        chatNotify = ChatContentUtil.getContentText(chatData.contentClient.textContent);
                    }
                }
                else if (chatData.type == MessageType.eduToHomeResponse.getSourceNumberPrefix()
                        || chatData.type == MessageType.officeResponse.getSourceNumberPrefix())
                {
                    if (chatData.sender.userNick == null)
                    {
                        chatData.sender.userNick = ESchoolApplication.cacheManager.getContactDao()
                                .loadContactView(chatData.sender.userId).contactName;

                    }
                    String groupId = chatData.groupId;

                    String currentUserId = ESchoolApplication.getCurrentRoleId();

                    // If the current role has no session for this group yet, the original notice
                    // is fetched with fetchNotice and saved first, so the response is not stored
                    // on its own. If that fetch returns null, only the response is saved.
                    boolean exist = ESchoolApplication.cacheManager.getSessionDao()
                            .sessionExists(groupId, currentUserId);

                    if (!exist)
                    {
                        ChatData chatData2 = this.manager.messageHelper
                                .fetchNotice(groupId);

                        if (chatData2 != null)
                        {
                            String chatType2 = this.manager.messageHelper.describeChatType(chatData2);

                            // The same target-id rule decides whether the fetched notice is saved
                            // for the current role or with an explicit target.
                            if (currentUserId.equals(chatData2.receiver.getTargetId()))
                            {
                                MessageStore.saveMessage(chatData2, groupId, chatType2);
                            }
                            else
                            {
                                MessageStore.saveMessage(chatData2, groupId, chatType2,
                                        chatData2.receiver.getTargetId());
                            }
                        }
                    }

                    String chatType = this.manager.messageHelper
                            .describeChatType(chatData);

                    if (currentUserId.equals(chatData.receiver.getTargetId()))
                    {
                        MessageStore.saveMessage(chatData, groupId, chatType);
                    }
                    else
                    {
                        MessageStore.saveMessage(chatData, groupId, chatType,
                                chatData.receiver.getTargetId());
                    }

                    chatNotify = chatData.sender.userNick + ": "
                            + ChatContentUtil.getContentText(chatData.contentClient.textContent);
                }
                else if (chatData.type == MessageType.infantInformation.getSourceNumberPrefix())
                {
                    // 育儿宝典
                    String sendName = MessageType.infantInformation.getDesc();
                    // These pushes are filed under a fixed session key instead of a sender or
                    // group, and labelled with the message type's description.
                    boolean isToSelf = ESchoolApplication.getCurrentRoleId().equals(
                            chatData.receiver.getTargetId());
                    if (isToSelf)
                    {
                        MessageStore.saveMessage(chatData,
                                "Parentingknowledge",
                                sendName);
                    }
                    else
                    {
                        MessageStore.saveMessage(chatData,
                                "Parentingknowledge",
                                sendName, chatData.receiver.getTargetId());
                    }

                    chatNotify = "E校通团队:育儿宝典";

                }
                else if (chatData.type == MessageType.schoolNotice.getSourceNumberPrefix())
                {
                    // 学校公告
                    String sendName = MessageType.schoolNotice.getDesc();

                    boolean isToSelf = ESchoolApplication.getCurrentRoleId().equals(
                            chatData.receiver.getTargetId());

                    if (isToSelf)
                    {
                        MessageStore.saveMessage(chatData,
                                "SchoolNotice",
                                sendName);
                    }
                    else
                    {
                        MessageStore.saveMessage(chatData,
                                "SchoolNotice",
                                sendName, chatData.receiver.getTargetId());
                    }
                    chatNotify = "E校通团队:学校公告";
                }

                // A system notification appears only while the app is in the background and
                // notifications are allowed. chatNotify may still be empty for a type that no
                // branch above handled.
                if (ESchoolApplication.getInstance().isClientInBackground()
                        && BusinessWorkerManager.shouldNotify())
                {
                    BusinessWorkerManager.showNotification("E校通消息", chatNotify, notifyType);
                }

                // Runs in the foreground and the background alike, followed by the broadcast that
                // tells the message list to reload.
                ESchoolApplication.getInstance().notifyNewMessage();

                // RefreshMsgListView刷新消息列表
                Intent intent = new Intent();
                intent.setAction("RefreshMsgListView");
                this.manager.application.sendBroadcast(intent);
            }

        }
        
        
    }
}
