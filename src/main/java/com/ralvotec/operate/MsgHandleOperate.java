/*
 * Builds outgoing chat, homework and notice message objects, sends them, and updates the local
 * message and session tables. The create methods fill the sender from the current user and stamp
 * the current time. They set the sending status string and draw ids from
 * ESchoolApplication.buildMessageId; the send methods then pass those objects to the application's
 * message center. Read receipts swap the original sender and receiver. They go out either as a
 * ChatHandleData through the message center or as a JSON body through sendPacket. Failed sends are
 * marked in a per-conversation table named chat_<roleId>_TO_<receiverId>, and removeUnreadTag
 * strips that same prefix to find a session target.
 */
package com.ralvotec.operate;

import a.c.b.a.as;
import a.c.b.a.c.f;
import a.c.b.a.c.i;

import android.content.ContentValues;

import com.google.gson.GsonBuilder;
import com.ralvotec.store.MessageStore;
import com.ralvotec.base.AccountManager;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ChatHandleData;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.HomeWorkData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.NoticeData;
import com.ralvotec.data.NoticeHandleData;
import com.ralvotec.data.TextType;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.service.XmppConnectionAdapter;
import com.ralvotec.util.DateTimeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理 发送消息 和接收消息
 */
public class MsgHandleOperate {

	public static final String TAG = "MsgHandleOperate";

	/**
	 * 更新消息 改成已读状态
	 */
	public static void chatReadedState(XmppConnectionAdapter connectionAdapter,
			ChatData chatViewData) {
		// The receipt gets a fresh id of its own; the id of the message being acknowledged travels
		// as messageId inside the JSON body.
		String msg = ESchoolApplication.buildMessageId(MessageType.ptp,
				MessageBizType.message);
		f stanza = new f(
				"10000@im.example/android", i.chat);

		stanza.m(msg);
		// The empty string is used when no user_id preference is stored.
		stanza.t(ESchoolApplication.getStringPref("user_id",""));
		stanza.a("p2s");
		stanza.b("3");
		stanza.i("message");
		stanza.c("chat");
		stanza.e("chatMessageHandler");
		stanza.d("text");
		stanza.j("true");
		stanza.k("");

		try {
			// Sender and receiver are swapped relative to chatViewData: the reader, who was the
			// receiver, becomes the sender, so the receipt reaches the original sender.
			// createReadedState applies the same swap.
			JSONObject content = new JSONObject();
			content.put("sender", chatViewData.receiver.userId);
			content.put("text", chatViewData.contentClient.textContent);
			content.put("type", chatViewData.type);
			content.put("receiver", chatViewData.sender.userId);
			content.put("state", "receiverRead");
			content.put("textType", chatViewData.contentClient.textType);
			content.put("messageId", chatViewData.id);
			content.put("time", "");

			stanza.l(content.toString());
		} catch (JSONException e) {
			// A JSONException is rethrown unchecked, so sendPacket is not reached when the body
			// cannot be built.
			throw new RuntimeException(e);
		}
		connectionAdapter.sendPacket(stanza);
	}

	/**
	 * 创建 消息 和图片消息 根据传入的数据
	 */
	public static JSONObject creatMsgStr(String title, String content,
			String imgUrl, int height, int width) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// 如果有图片的话 为1 没有图片url 为0
		JSONObject jsonObj = new JSONObject();
		// imgUrl, title and content must be non-null because equals is called on each; an empty
		// string leaves that key out of the result.
		try {
			String pictext = "";
			if (!imgUrl.equals("")) {
				jsonObj.put("photoURL", imgUrl);
				pictext = pictext + "1";
			} else {
				pictext = pictext + "0";
			}

			if (!title.equals("")) {
				jsonObj.put("title", title);
				pictext = pictext + "1";
			} else {
				pictext = pictext + "0";
			}

			if (!content.equals("")) {
				jsonObj.put("text", content);
				pictext = pictext + "1";
			} else {
				pictext = pictext + "0";
			}
			pictext = pictext + "1";

			// A zero height or width omits that key. For example, ("", "", "hi", 0, 300) yields
			// {text: hi, photoWidth: 300} with no photoURL, title or photoHeight.
			if (height != 0) {
				jsonObj.put("photoHeight", height);
			}
			if (width != 0) {
				jsonObj.put("photoWidth", width);
			}

		} catch (JSONException e) {
			// JSON errors are only printed, so the caller gets whatever keys were added before the
			// failure.
			e.printStackTrace();
		}

		return jsonObj;
	}

	/**
	 * 创建一个新的用户聊天记录
	 */
	public static ChatData creatSessionMsg(String idstr, Object note,
			String friendId, int M_type, int showType, boolean noPic) {

		// The sender comes from AccountManager.currentUser, while createChatData reads
		// ESchoolApplication.getUserInfo(). The receiver is addressed by userId, and the caller
		// supplies the id.
		ChatData viewData = new ChatData();
		viewData.time = DateTimeHelper.formatNow();
		viewData.sender.userNick = AccountManager.currentUser.userNick;

		viewData.type = M_type;

		viewData.receiver.userId = friendId;
		viewData.sender.userId = AccountManager.currentUser.userId;
		viewData.setContent(note, showType,noPic);
		viewData.id = idstr;
		// doSendMsgFail and sendChat replace this status with the failed status when a send fails.
		viewData.status = "发送中";

		return viewData;
	}

	/**
	 * The generated id is stored both as msgID and as id, and type is the message type's source
	 * number prefix.
	 */
	public static ChatData createChatData(Object content, String receiveId,
			MessageType messageType, MessageBizType bizType, int showType,
			boolean noPic) {

		ChatData data = new ChatData();
		String msgId = ESchoolApplication
				.buildMessageId(messageType, bizType);
		data.setMsgID(msgId);
		data.id = data.getMsgID();
		data.setMessageType(messageType);
		data.setMessageBizType(bizType);

		data.time = DateTimeHelper.formatNow();
		data.sender.userNick = ESchoolApplication.getUserInfo().userNick;
		data.type = messageType.getSourceNumberPrefix();

		// The receiver is replaced by a new MessageUser that carries receiveId as classId rather
		// than userId, so the message is addressed to a class.
		MessageUser messageUser = new MessageUser();
		messageUser.classId = receiveId;
		data.receiver = messageUser;

		data.sender.userId = ESchoolApplication.getUserInfo().userId;
		data.setContent(content, showType, noPic);
		data.status = "发送中";

		return data;
	}

	/**
	 * 创建作业消息
	 */
	public static HomeWorkData createHomeWorkData(Object content,
			String receiveId, MessageType messageType, MessageBizType bizType,
			int showType, boolean noPic) {

		// content must be a String or the cast below throws ClassCastException; the text is always
		// tagged with the plain text content type.
		HomeWorkData data = new HomeWorkData();
		String msgId = ESchoolApplication
				.buildMessageId(messageType, bizType);
		data.setMsgID(msgId);
		data.id = data.getMsgID();
		data.setMessageType(messageType);
		data.setMessageBizType(bizType);
		data.time = DateTimeHelper.formatNow();
		data.type = messageType.getSourceNumberPrefix();
		data.contentClient.textContent = (String) content;
		data.contentClient.textType = ContentType.text.getCode();
		data.status = "发送中";

		// The sender is a new MessageUser copied from the current user info, including the school
		// id.
		MessageUser messageUser = new MessageUser();
		messageUser.userId = ESchoolApplication.getUserInfo().userId;
		messageUser.userNick = ESchoolApplication.getUserInfo().userNick;
		messageUser.schoolId = ESchoolApplication.getUserInfo().getSchoolId();

		data.sender = messageUser;

		// The receiver list holds exactly one classroom entry for receiveId, and convertReceives
		// turns it into the form stored in data.receivers.
		ArrayList<MessageUser> messageUserList = new ArrayList<MessageUser>();
		messageUser = new MessageUser();
		messageUser.receiverType = ReceiverType.classRoom.getType();
		messageUser.classId = receiveId;
		messageUserList.add(messageUser);
		data.receivers = data.convertReceives(messageUserList);

		return data;
	}

	/**
	 * 创建公告消息
	 */
	public static NoticeData createNoticeData(String content, String title) {

		// Notices use the titled, no-picture group text layout, with the title kept separately in
		// noticeTitle, and are marked as a group send through bizOperate.
		NoticeData data = new NoticeData();
		data.sender.userId = ESchoolApplication.getUserInfo().userId;
		data.time = DateTimeHelper.formatNow();
		data.sender.userNick = ESchoolApplication.getUserInfo().userNick;
		int showType = TextType.getGroupWidthTitleNoPic();
		data.setContent(content, showType, false);

		data.status = "发送中";
		data.noticeTitle = title;

		data.type = MessageType.notice.getSourceNumberPrefix();
		data.setMessageType(MessageType.notice);
		data.setMessageBizType(MessageBizType.message);
		data.setBizOperate("sendGroupMessage");

		String msgId = ESchoolApplication.buildMessageId(MessageType.notice,
				MessageBizType.message);
		data.id = msgId;

		return data;
	}

	/**
	 * 创建公告回复信息
	 */
	public static NoticeData createNoticeReplyData(String content,
			String title, String receiverId) {

		// Unlike createNoticeData, the reply is addressed to the single receiverId, typed as
		// noticeResponse, and stores the same generated id in both id and msgID.
		NoticeData data = new NoticeData();
		data.sender.userId = ESchoolApplication.getUserInfo().userId;
		data.time = DateTimeHelper.formatNow();
		data.noticeTitle = title;
		data.sender.userNick = ESchoolApplication.getUserInfo().userNick;
		int showType = TextType.getGroupWidthTitleNoPic();
		data.setContent(content, showType, false);

		data.status = "发送中";
		data.receiver.userId = receiverId;

		data.type = MessageType.noticeResponse.getSourceNumberPrefix();
		String msgId = ESchoolApplication.buildMessageId(
				MessageType.noticeResponse, MessageBizType.message);
		data.id = msgId;
		data.setServicetype("message");

		data.setMsgID(msgId);

		return data;
	}

	/**
	 * 已读状态
	 */
	public static ChatHandleData createReadedState(ChatData viewData) {

		// Copies the original message's id and content and swaps sender and receiver so the
		// receipt travels back to the original sender. The time is the moment of reading, not the
		// original send time.
		ChatHandleData data = new ChatHandleData();

		data.setMsgID(viewData.id);
		data.sender.userId = viewData.receiver.userId;
		data.receiver.userId = viewData.sender.userId;
		data.contentClient = viewData.contentClient;
		
		data.status = "receiverRead";
		data.type = MessageType.ptp.getSourceNumberPrefix();
		data.id = viewData.id;
		data.time = DateTimeHelper.formatNow();
		return data;
	}

	/**
	 * 标记消息发送失败
	 */
	public static void doSendMsgFail(ChatData viewData) {
		// Only the status column of the matching row changes. The table name is built from the
		// current role id and receiver.userId, so the data must carry receiver.userId as
		// creatSessionMsg sets it.
		ContentValues vs=new ContentValues();
		vs.put("msg_status", "发送失败");
		
		String friendId=viewData.receiver.userId;
		String tableName="chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_" + friendId;
		
		ESchoolApplication.cacheManager.getChatDao().updateMessage(viewData.id, vs,tableName);
	}

	/**
	 * 已读状态通知给服务器
	 */
	public static void doSendReadedState(ChatData chatViewData,
			XmppConnectionAdapter connectionAdapter) throws as {
		// Any exception from sending propagates to the caller; nothing is recorded locally for a
		// failed receipt.
		ChatHandleData handleData = createReadedState(chatViewData);

		 ESchoolApplication.getInstance().getMessageCenter().sendMessageToServer(connectionAdapter,handleData);
	}

	/**
	 * Reads the picture fields written by creatMsgStr back into a map under URL, photoWidth and
	 * photoHeight. Each getter throws on a missing key and the catch stops at the first one, so
	 * JSON built with a zero width yields a map holding only URL.
	 */
	public static HashMap<String, Object> getUrlFormCharPicText(String msgStr) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		JSONObject jbjbject;
		try {
			jbjbject = new JSONObject(msgStr);
			map.put("URL", jbjbject.getString("photoURL").toString());
			map.put("photoWidth", jbjbject.getInt("photoWidth"));
			map.put("photoHeight", jbjbject.getInt("photoHeight"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return map;
	}

	/**
	 * 作业就是聊天
	 */
	public static ChatData homeWorkMsgParse(String msg, String id, String bizType) {
		// Expects a JSON object whose data member holds the ChatData fields, including a content
		// object. Gson fills the fields, then type, content text, time, id and the received status
		// are overwritten before saving under HomeWorks.
		ChatData data = new ChatData();
		long ok;
		try {
			JSONObject jsonObject = new JSONObject(msg);
			jsonObject = jsonObject.getJSONObject("data");
			data = new GsonBuilder().create().fromJson(jsonObject.toString(), ChatData.class);
			data.type = MessageType.sendHomeWork.getSourceNumberPrefix();
			data.content = jsonObject.getJSONObject("content").toString();
			data.parseContent();
			data.time=DateTimeHelper.formatNow();
			data.id=id;
			data.status="接收成功";
			// A -1 result from saveMessage is handled like a parse failure, and both make the
			// method return null. Only JSONException is caught; exceptions from Gson or the store
			// propagate.
			ok=MessageStore.saveMessage(data, "HomeWorks",bizType);
			
		} catch (JSONException e) {
			e.printStackTrace();
			ok=-1L;
		}
		
		if(ok==-1L){
			return null;
		}else{
			return data;
		}
	}

	/**
	 * 未读数清零
	 */
	public static final int removeUnreadTag(String toNumTable, String whereStr) {

		// Sets unread_num to 0 for the session whose target is whereStr with everything up to the
		// last _TO_ removed. The regex is greedy, so chat_7_TO_42 becomes 42. The DAO's update
		// result is returned.
		ContentValues vs = new ContentValues();
		vs.put("unread_num", 0);
		return ESchoolApplication.cacheManager.getSessionDao().updateSessionByTarget(toNumTable,
				whereStr.replaceFirst("^.*_TO_", ""), vs);
	}

	/**
	 * 发送消息 聊天消息 message
	 */
	public static final void sendChat(XmppConnectionAdapter connectionAdapter,
			 ChatData chatViewData) throws as {
		// On any exception the message row is marked failed in the same
		// chat_<roleId>_TO_<receiverId> table that doSendMsgFail uses. The exception is then
		// rethrown so callers still see it.
		try{
			ESchoolApplication.getInstance().getMessageCenter().sendMessageToServer(connectionAdapter,chatViewData);
		}catch(Exception e){
			String tableName="chat_" + ESchoolApplication.getCurrentRoleId() + "_TO_" +chatViewData.receiver.userId;
		    ContentValues vss=new ContentValues();
		    vss.put("msg_status", "发送失败");//发送失败
		    ESchoolApplication.cacheManager.getChatDao().updateMessage(chatViewData.id, vss,tableName);
			throw e;
		}
		
	}

	/**
	 * 发布布置作业
	 */
	public static void sendHomeWork(XmppConnectionAdapter connectionAdapter,
			String classId, String extId, ChatData viewData) throws as {
	
		ESchoolApplication.getInstance().getMessageCenter().sendMessageToServer(connectionAdapter,viewData);
	}

	/**
	 * 群发-公告
	 */
	public static void sendNotices(XmppConnectionAdapter connectionAdapter,
			List<ContactViewData> receivers, String extId, NoticeData noticeData) throws as {
		ESchoolApplication.getInstance().getMessageCenter().sendMessageToServer(connectionAdapter,noticeData);
	}

	public static void sendNoticesReply(XmppConnectionAdapter connectionAdapter,
			String extId, NoticeHandleData hData) throws as {
		ESchoolApplication.getInstance().getMessageCenter().sendMessageToServer(connectionAdapter,hData);
	}

}
