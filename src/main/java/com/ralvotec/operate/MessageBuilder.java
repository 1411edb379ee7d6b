/*
 * Turns BaseData request objects into packets and XML strings for the school messaging server.
 * buildMessage resolves the message id first. packData then converts the request into a JSON body
 * by matching getBizOperate against known operation names, and buildBizMessageHeader wraps that
 * body according to the protocol version. Finally buildMessageHeader adds the fixed routing values
 * and the recipient. buildStringMessage follows the same body and wrapping steps but adds the
 * operation names to the body and returns XML text, and creatMsgStr builds the nested content used
 * for group notices.
 */
package com.ralvotec.operate;

import a.c.b.a.c.f;
import a.c.b.a.c.i;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.AccountActivationData;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.ChatHandleData;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.GetClassContactsData;
import com.ralvotec.data.GetPasswordData;
import com.ralvotec.data.GetSchoolContactsData;
import com.ralvotec.data.GetSchoolGradeInfo;
import com.ralvotec.data.GrowUpFilesData;
import com.ralvotec.data.HomeWorkData;
import com.ralvotec.data.LoginInfo;
import com.ralvotec.data.LogoutData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.NoticeData;
import com.ralvotec.data.OnekeyPush;
import com.ralvotec.data.P2pStatusReport;
import com.ralvotec.data.QueryNoticeByGroupId;
import com.ralvotec.data.ResetPasswordData;
import com.ralvotec.data.SchoolInfoData;
import com.ralvotec.data.SendAssessmentData;
import com.ralvotec.data.SendAttendanceData;
import com.ralvotec.data.SendAuthTokenData;
import com.ralvotec.data.SysMessageData;
import com.ralvotec.data.TerminalType;
import com.ralvotec.data.TextType;
import com.ralvotec.data.UpdateUserData;
import com.ralvotec.data.UpdateUserRelation;
import com.ralvotec.data.UserInfFromRemote;
import com.ralvotec.data.groupchat.AddUserToGroupChatData;
import com.ralvotec.data.groupchat.ChangeGroupTitleData;
import com.ralvotec.data.groupchat.CreateGroupChatData;
import com.ralvotec.data.groupchat.DismissGroupData;
import com.ralvotec.data.groupchat.GetGroupInfoById;
import com.ralvotec.data.groupchat.GroupChatData;
import com.ralvotec.data.groupchat.QuitGroupData;
import com.ralvotec.data.template.QueryTemplateByUserID;
import com.ralvotec.data.template.SaveTemplate;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.util.Base64Util;
import com.ralvotec.util.CryptoUtil;
import com.ralvotec.util.DateTimeHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the class keeps no state. buildMessage reads
 * ESchoolApplication.getUserInfo() in buildMessageHeader on every call, so the logged-in user info
 * must be loaded before it is used.
 */
public class MessageBuilder {

	// 默认消息的版本
	public static final String MESSAGE_VERSION1 = "1.0";

	// 目前消息的版本
	public static final String MESSAGE_VERSION2 = "2.0";

	// 用于计算校验码的key
	public static final String KEY = "YOUR_CRC_KEY";

	// 用于标志客户端的终端号
	public static final String TERMINAL = "50";

	/**
	 * 创建一个微校消息
	 * 
	 * @param version
	 *            消息版本
	 * @param bizData
	 *            业务数据
	 * @return
	 */
	public static f buildMessage(String version, BaseData bizData) throws Exception {
		// The id is resolved before packData runs. The chat, sendGroupMessage and groupChat cases
		// copy getMsgID into their own id fields, and the assessment and attendance cases put it
		// in the body. Writing it back to bizData also lets the caller read the generated id.
		String msgId = bizData.getMsgID();
		if (msgId == null) {
			msgId = ESchoolApplication.buildMessageId(bizData.getMessageType(), bizData.getMessageBizType());
			bizData.setMsgID(msgId);
		}

		// Exceptions from packData, such as bad casts or content that is not valid JSON, and the
		// exception for an unknown version all propagate out of buildMessage.
		f message = buildBizMessageHeader(version, packData(bizData));
		message.m(msgId);
		message.i(bizData.getServicetype());

		// 添加消息头
		buildMessageHeader(message, bizData.getMessageType(), bizData.getMessageBizType(), "p2s",
				bizData.getBizType(), bizData.getBizOperate());

		return message;
	}

	// 向 MessageService 中设置一些必要的属性
	private static f buildMessageHeader(f message, MessageType msgType,
			MessageBizType msgBizType, String channel, String bizType, String bizOperate) {
		message.t(ESchoolApplication.getUserInfo().userId + "@school-im.example/android");
		message.setRecipient("10000@school-im.example/android");
		message.a(channel);
		message.c(bizType);
		message.e(bizOperate);
		message.i(message.getServiceType());
		message.b("3");
		message.d("text");
		message.j("false");
		message.k("");
		// Returns the same packet it was given, which is why buildMessage ignores the result.
		return message;
	}
	
	/**
	 * Unlike buildMessage, this puts bizOp and bizType into the body before wrapping, so with
	 * version 2.0 they are also copied into the head; with 1.0 they stay only in the body. No
	 * message id is generated here.
	 */
	public static String buildStringMessage(String version,BaseData bizData) throws Exception {
		JSONObject bizBodyObject = packData(bizData);
		bizBodyObject.put("bizOp", bizData.getBizOperate());
		bizBodyObject.put("bizType", bizData.getBizType());
		String messageStr = buildBizMessageHeader(version, bizBodyObject).toXmlString();
		return messageStr;
	}

	// 创建业务消息
	private static f buildBizMessageHeader(String version, JSONObject bizBodyObject) throws Exception {
		f messService = new f("10000@school-im.example/android", i.chat);

		// Version 1.0 sends the body JSON as it is and 2.0 wraps it in a head/data envelope. Any
		// other value, including null, throws, because MESSAGE_VERSION1.equals(null) is false.
		if (MESSAGE_VERSION1.equals(version)) {
			messService.l(bizBodyObject.toString());
		} else if (MESSAGE_VERSION2.equals(version)) {
			JSONObject messBody = new JSONObject();
			JSONObject head = new JSONObject();
			head.put("version", version);
			// The crc covers the body string followed by KEY. The data field below carries that
			// body as a string nested inside the envelope, not as a JSON object.
			head.put("crc", CryptoUtil.computeCrc(bizBodyObject.toString() + KEY));

			TelephonyManager tm = (TelephonyManager) ESchoolApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId needs the READ_PHONE_STATE permission. If it returns null, the imei key
			// is left out, because JSONObject.put with a null value removes the name.
			head.put("imei", tm.getDeviceId());
			head.put("terminal", TERMINAL);

			// try to retrieve bizOp and bizType value
			String bizOp = bizBodyObject.optString("bizOp", null);
			String bizType = bizBodyObject.optString("bizType", null);
			if (bizOp != null) {
				head.put("bizOp", bizOp);
			}
			if (bizType != null) {
				head.put("bizType", bizType);
			}
			messBody.put("head", head);
			messBody.put("data", bizBodyObject.toString());
			messService.l(messBody.toString());

		} else
			throw new Exception("\u975e\u6cd5\u6d88\u606f\u7248\u672c:" + version);

		return messService;
	}

	/**
	 * Chooses the body by comparing getBizOperate with each operation name in turn and casting
	 * bizData to the class that name expects. A mismatched class throws ClassCastException, and an
	 * unknown or null operation returns an empty object.
	 */
	private static JSONObject packData(BaseData bizData) throws JSONException {
		JSONObject bizBodyJsonObject = new JSONObject();
		if ("getNewLoginInfo".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("userAccount", ((LoginInfo) bizData).getUserAccount());
			bizBodyJsonObject.put("password", ((LoginInfo) bizData).getUserPassword());
			bizBodyJsonObject.put("OSVersion", ((LoginInfo) bizData).getOsVersion());
			bizBodyJsonObject.put("APPVersion", ((LoginInfo) bizData).getAppVersion());
			bizBodyJsonObject.put("PhoneBrandModel", ((LoginInfo) bizData).getPhoneBrandModel());
		} else if ("getClassContactsInfo".equals(bizData.getBizOperate())) {
			JSONArray array = new JSONArray();
			// Each class id becomes one array element in its original order; an empty array is
			// still sent as "classIds".
			for (String s : ((GetClassContactsData) bizData).getClassIDArray()) {
				array.put(s);
			}
			bizBodyJsonObject.put("classIds", array);
		} else if ("getSchoolContactsInfo".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("schoolId", ((GetSchoolContactsData) bizData).getSchoolID());
		} else if ("getSchoolGradeInfo".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("schoolId", ((GetSchoolGradeInfo) bizData).getSchoolID());
		} else if ("logout".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("userId", ((LogoutData) bizData).userId);
		} else if ("listSysMessage".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("targettype", ((SysMessageData) bizData).targetType);
		} else if ("listDevelopment".equals(bizData.getBizOperate())) {
			// 获取远程成长档案历史记录
			bizBodyJsonObject.put("userid", ((GrowUpFilesData) bizData).userId);
			bizBodyJsonObject.put("lastfileid", ((GrowUpFilesData) bizData).lastFileId);
			bizBodyJsonObject.put("pagesize", ((GrowUpFilesData) bizData).pageSize);
		} else if ("chat".equals(bizData.getBizOperate())) { // 个人会话
			ChatData bd = (ChatData) bizData;
			// bd.id is set from the message id, so the chat object and the sent body share one id.
			// The content must itself be JSON text because it is parsed into a nested object; text
			// that does not parse throws JSONException out of buildMessage.
			bd.id = bd.getMsgID();

			bizBodyJsonObject.put("id", bd.id);
			bizBodyJsonObject.put("sender", bd.getSender());
			bizBodyJsonObject.put("receivers", bd.getReceivers());
			if (bd.groupId != null)
				bizBodyJsonObject.put("groupId", bd.groupId);
			bizBodyJsonObject.put("content", new JSONObject(bd.contentClient.textContent));
			// The chat time is sent as plain formatted text, while chatMessageHandler,
			// sendGroupMessage and groupChat Base64-encode their time values.
			bizBodyJsonObject.put("time", DateTimeHelper.formatNow());
			bizBodyJsonObject.put("status", bd.status);
			bizBodyJsonObject.put("type", bd.type);
			Log.d("chat_dev", "\u53d1\u9001\u4f1a\u8bdd= " + bizBodyJsonObject.toString());
		} else if ("chatMessageHandler".equals(bizData.getBizOperate())) {// 个人会话
			// 回执
			ChatHandleData bd = (ChatHandleData) bizData;
			bizBodyJsonObject.put("sender", bd.sender.userId);
			// text and time are Base64-encoded, and sender and receiver come from the user ids of
			// the contained objects.
			bizBodyJsonObject.put("text", Base64Util.encode(bd.contentClient.textContent));
			bizBodyJsonObject.put("type", bd.type);
			bizBodyJsonObject.put("receiver", bd.receiver.userId);
			bizBodyJsonObject.put("state", bd.status);
			bizBodyJsonObject.put("textType", bd.contentClient.textType);
			bizBodyJsonObject.put("messageId", bd.id);
			bizBodyJsonObject.put("time", Base64Util.encode(DateTimeHelper.formatNow()));
		} else if ("sendGroupMessage".equals(bizData.getBizOperate())) { // 发送通知和通知回复消息
			NoticeData bd = (NoticeData) bizData;
			bd.id = bd.getMsgID();
			bizBodyJsonObject.put("sender", ESchoolApplication.getUserInfo().userId);
			bizBodyJsonObject.put("type", bd.type);
			// Title and text go through creatMsgStr with no photo, so "text" holds Base64 of a
			// JSON object whose own text is already Base64. Example: title "T" first gives
			// {"title":"T","text":base64(content)}, and that whole string is then encoded again.
			JSONObject msgObj = creatMsgStr(bd.noticeTitle, bd.contentClient.textContent, "", 0, 0);
			bizBodyJsonObject.put("title", bd.noticeTitle);
			bizBodyJsonObject.put("text", Base64Util.encode(msgObj.toString()));
			bizBodyJsonObject.put("textType", TextType.getGroupWidthTitleNoPic());
			bizBodyJsonObject.put("state", "sending");
			bizBodyJsonObject.put("sendflag", "true");
			bizBodyJsonObject.put("terminal", TerminalType.android.getCode());
			bizBodyJsonObject.put("messageId", bd.id);
			bizBodyJsonObject.put("time", Base64Util.encode(DateTimeHelper.formatNow()));
			// buildBizMessageHeader picks up this bizType key and copies it into the version 2.0
			// head.
			bizBodyJsonObject.put("bizType", MessageBizType.message.getCode());
			// A noticeResponse goes to one receiver, and a notice sends an array of the selected
			// contacts' userID values. Any other type sends no receiver key. index always equals
			// i, so receivers keep the selection order.
			if (bd.type == MessageType.noticeResponse.getSourceNumberPrefix()) {
				bizBodyJsonObject.put("receiver", bd.receiver.userId);
			} else if (bd.type == MessageType.notice.getSourceNumberPrefix()) {
				JSONArray receivers = new JSONArray();
				for (int i = 0, index = 0; i < bd.getSelectDatas().size(); i++, index++)
					receivers.put(index, ((ContactViewData) bd.getSelectDatas().get(i)).userID);
				bizBodyJsonObject.put("receivers", receivers);
			}

		} else if ("addAssessment".equals(bizData.getBizOperate())) {// 表现评价
			// The assessment and attendance bodies differ only in biztype, 2 here and 1 below, and
			// in which type getter supplies bizcode. Each has exactly one student, and teachernick
			// comes from the logged-in user rather than from the request.
			SendAssessmentData sendAssessmentData = (SendAssessmentData) bizData;
			JSONObject arrObj0 = new JSONObject();
			arrObj0.put("studentid", sendAssessmentData.getStudentID());
			arrObj0.put("studentnick", sendAssessmentData.getStudentName());
			JSONArray minWrapArr = new JSONArray();
			minWrapArr.put(0, arrObj0);
			bizBodyJsonObject.put("messageId", sendAssessmentData.getMsgID());
			bizBodyJsonObject.put("students", minWrapArr);
			bizBodyJsonObject.put("teacherid", sendAssessmentData.getTeacherid());
			bizBodyJsonObject.put("biztype", 2);
			bizBodyJsonObject.put("bizcode", sendAssessmentData.getAssessmentType());
			bizBodyJsonObject.put("subject", sendAssessmentData.getSubjectName());
			bizBodyJsonObject.put("teachernick", ESchoolApplication.getUserInfo().userNick);
		} else if ("addAttendance".equals(bizData.getBizOperate())) {// 考勤打卡
			SendAttendanceData sendAttendanceData = (SendAttendanceData) bizData;
			JSONObject arrObj0 = new JSONObject();
			arrObj0.put("studentid", sendAttendanceData.getStudentID());
			arrObj0.put("studentnick", sendAttendanceData.getStudentName());
			JSONArray minWrapArrAtt = new JSONArray();
			minWrapArrAtt.put(0, arrObj0);
			bizBodyJsonObject.put("messageId", sendAttendanceData.getMsgID());
			bizBodyJsonObject.put("students", minWrapArrAtt);
			bizBodyJsonObject.put("teacherid", sendAttendanceData.getTeacherid());
			bizBodyJsonObject.put("biztype", 1);
			bizBodyJsonObject.put("bizcode", sendAttendanceData.getAttendanceType());
			bizBodyJsonObject.put("subject", sendAttendanceData.getSubjectName());
			bizBodyJsonObject.put("teachernick", ESchoolApplication.getUserInfo().userNick);
		} else if ("addHomeWorks".equals(bizData.getBizOperate())) {
			HomeWorkData bd = (HomeWorkData) bizData;
			bizBodyJsonObject.put("sender", bd.getSender());
			bizBodyJsonObject.put("receivers", bd.getReceivers());
			// As with chat, the homework content must be valid JSON text, and the time is sent as
			// stored on the request, not as the current time.
			bizBodyJsonObject.put("content", new JSONObject(bd.contentClient.textContent));
			bizBodyJsonObject.put("title", bd.title);
			bizBodyJsonObject.put("time", bd.time);
		} else if ("createGroup".equals(bizData.getBizOperate())) {// 创建群组
			CreateGroupChatData bd = (CreateGroupChatData) bizData;
			bizBodyJsonObject.put("operatorUser", bd.groupInfo.getOperatorUser());
			bizBodyJsonObject.put("title", bd.groupInfo.title);
			bizBodyJsonObject.put("groupType", bd.groupInfo.groupType);
			bizBodyJsonObject.put("groupUsers", bd.groupInfo.getGroupUsers());
		} else if ("addUserToGroup".equals(bizData.getBizOperate())) {// 添加用户到群组
			AddUserToGroupChatData bd = (AddUserToGroupChatData) bizData;
			// groupId is converted to a string here, while the other group operations put the
			// field as held.
			bizBodyJsonObject.put("groupId", String.valueOf(bd.groupInfo.groupId));
			bizBodyJsonObject.put("operatorUser", bd.groupInfo.getOperatorUser());
			bizBodyJsonObject.put("groupUsers", bd.groupInfo.getGroupUsers());
		} else if ("changeGroupTitle".equals(bizData.getBizOperate())) {// 修改群组名称
			ChangeGroupTitleData bd = (ChangeGroupTitleData) bizData;
			bizBodyJsonObject.put("groupId", bd.groupId);
			bizBodyJsonObject.put("title", bd.title);
			bizBodyJsonObject.put("operatorUser", bd.getOperatorUser());
		} else if ("quitGroup".equals(bizData.getBizOperate())) {// 退出群组
			QuitGroupData bd = (QuitGroupData) bizData;
			bizBodyJsonObject.put("groupId", bd.groupId);
			bizBodyJsonObject.put("groupUsers", bd.getQuitUsers());
			bizBodyJsonObject.put("operatorUser", bd.getOperatorUser());
			bizBodyJsonObject.put("operatorUser", bd.getOperatorUser());
			bizBodyJsonObject.put("quitReason", bd.quitReason);
		} else if ("dismissGroup".equals(bizData.getBizOperate())) {// 解散群组
			DismissGroupData bd = (DismissGroupData) bizData;
			bizBodyJsonObject.put("groupId", bd.groupId);
			bizBodyJsonObject.put("operatorUser", bd.getOperatorUser());
		} else if ("getGroupInfoById".equals(bizData.getBizOperate())) {// 获取群组信息
			GetGroupInfoById bd = (GetGroupInfoById) bizData;
			bizBodyJsonObject.put("groupId", bd.groupInfo.groupId);
		} else if ("groupChat".equals(bizData.getBizOperate())) {// 群会话
			GroupChatData bd = (GroupChatData) bizData;
			// The nested chat id is set from the message id before chatMessage is built, and its
			// state is always "sending" at this point.
			bd.chatMessage.id = bd.getMsgID();
			JSONObject ChatMessageObject = new JSONObject();
			ChatMessageObject.put("messageId", bd.chatMessage.id);
			ChatMessageObject.put("sender", bd.chatMessage.sender.userId);
			ChatMessageObject.put("text", Base64Util.encode(bd.chatMessage.contentClient.textContent));
			ChatMessageObject.put("type", bd.chatMessage.type);
			ChatMessageObject.put("receiver", bd.chatMessage.receiver.userId);
			ChatMessageObject.put("state", "sending");
			ChatMessageObject.put("textType", bd.chatMessage.contentClient.textType);
			ChatMessageObject.put("time", Base64Util.encode(DateTimeHelper.formatNow()));
			bizBodyJsonObject.put("chatMessage", ChatMessageObject);
		}
		else if ("updateUserInfo".equals(bizData.getBizOperate())) {// 更新用户信息
			bizBodyJsonObject.put("user", ((UpdateUserData) bizData).getUser());
		} else if ("requestOrder".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("userAccount", ((AccountActivationData) bizData).getUserAccount());
			bizBodyJsonObject.put("sender", ((AccountActivationData) bizData).getSender());
		} else if ("forgetPassword".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("userAccount", ((GetPasswordData) bizData).getUserAccount());
		} else if ("queryTemplateByUserId".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("userid", ((QueryTemplateByUserID) bizData).userId);
			bizBodyJsonObject.put("type", ((QueryTemplateByUserID) bizData).type);
			bizBodyJsonObject.put("pagesize", ((QueryTemplateByUserID) bizData).pageSize);
		} else if ("updateUserTemplate".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("teacherId", ((SaveTemplate) bizData).userId);
			bizBodyJsonObject.put("actionId", ((SaveTemplate) bizData).template.getActionId());
			bizBodyJsonObject.put("content", ((SaveTemplate) bizData).template.getContent());
		} else if ("getUserById".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("userId", ((UserInfFromRemote) bizData).userId);
		} else if ("queryNoticeByGroupId".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("groupId", ((QueryNoticeByGroupId) bizData).getGroupId());
		} else if ("p2pStatusReport".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("id", ((P2pStatusReport) bizData).getMsgId());
			bizBodyJsonObject.put("status", ((P2pStatusReport) bizData).getStatus());
			bizBodyJsonObject.put("receiver", ((P2pStatusReport) bizData).getReceiver());
			bizBodyJsonObject.put("sender", ((P2pStatusReport) bizData).getSender());
		} else if ("querySchoolDetail".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("schoolid", ((SchoolInfoData) bizData).getSchoolId());
		} else if ("oneKeyPush".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("sender", ((OnekeyPush) bizData).getSender());
			bizBodyJsonObject.put("receivers", ((OnekeyPush) bizData).getReceivers());
		} else if ("sendAuthToken".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("userAccount", ((SendAuthTokenData) bizData).getUserAccount());
		} else if ("resetPassword".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("userAccount", ((ResetPasswordData) bizData).getUserAccount());
			bizBodyJsonObject.put("authToken", ((ResetPasswordData) bizData).getAuthToken());
			bizBodyJsonObject.put("newPassword", ((ResetPasswordData) bizData).getNewPassword());
		} else if ("updateStudentAndParentRelation".equals(bizData.getBizOperate())) {
			bizBodyJsonObject.put("parentId", ((UpdateUserRelation) bizData).parentId);
			bizBodyJsonObject.put("studentId", ((UpdateUserRelation) bizData).studentId);
			bizBodyJsonObject.put("relation", ((UpdateUserRelation) bizData).relation);
		}
		// The same object is returned for every case and is empty when no operation name matched.
		return bizBodyJsonObject;
	}

	/**
	 * Builds the notice content object and leaves out any field that is an empty string or zero.
	 * Title and photo URL are stored as given, while msg is Base64-encoded. A null string argument
	 * throws NullPointerException from equals. Example: ("", "hi", "", 0, 0) gives only {"text":
	 * base64 of "hi"}.
	 */
	public static JSONObject creatMsgStr(String title, String msg, String photourl, int photoheight, int photowidth) {
		JSONObject jsObjmsg = new JSONObject();
		try {
			if (!photourl.equals(""))
				jsObjmsg.put("photoURL", photourl);
			if (!title.equals(""))
				jsObjmsg.put("title", title);
			if (!msg.equals(""))
				jsObjmsg.put("text", Base64Util.encode(msg));
			if (photoheight != 0)
				jsObjmsg.put("photoHeight", photoheight);
			if (photowidth != 0)
				jsObjmsg.put("photoWidth", photowidth);
		} catch (JSONException e) {
			// JSON errors only print a trace; the partly filled object is still returned.
			e.printStackTrace();
		}
		return jsObjmsg;
	}

}
