/*
 * Converts an f value into the app's data objects: the string its e() returns is parsed as JSON,
 * and the string from c() names the operation that picks a parser. parseRequestMessage handles
 * messages the server pushes, and parseResponseMessage handles replies to the app's own requests.
 * Both take the payload from a data field, which may be an object or a JSON string, and pass it to
 * one private parser per operation name. Each parser either fills an object field by field with
 * org.json or hands the whole payload to one shared Gson instance. Two parsers do more than parse:
 * the contacts reply is also written to a numbered file, and the school-detail reply stores school
 * type and photos in the application, then creates default sessions and sends refresh broadcasts.
 */
package com.ralvotec.operate;

import a.c.b.a.c.f;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.AddAssessment;
import com.ralvotec.data.AddAttendance;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.ChatHandleData;
import com.ralvotec.data.ClassRelationalData;
import com.ralvotec.data.ClassTeacherChanged;
import com.ralvotec.data.GetNewLoginInfo;
import com.ralvotec.data.GrowUpFilesData;
import com.ralvotec.data.GrowthProcessData;
import com.ralvotec.data.HomeWorkReceiverData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.NoticeData;
import com.ralvotec.data.NoticeHandleData;
import com.ralvotec.data.P2pStatusReport;
import com.ralvotec.data.PCPWChangeNotice;
import com.ralvotec.data.SchoolGradeInfo;
import com.ralvotec.data.SchoolInfoData;
import com.ralvotec.data.SchoolType;
import com.ralvotec.data.SysMessageData;
import com.ralvotec.data.UpdateContactsData;
import com.ralvotec.data.UpdateUserData;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.data.groupchat.AddUserToGroupChatData;
import com.ralvotec.data.groupchat.ChangeGroupTitleData;
import com.ralvotec.data.groupchat.CreateGroupChatData;
import com.ralvotec.data.groupchat.DismissGroupData;
import com.ralvotec.data.groupchat.GetGroupInfoById;
import com.ralvotec.data.groupchat.GroupChatData;
import com.ralvotec.data.groupchat.GroupInfoData;
import com.ralvotec.data.groupchat.QuitGroupData;
import com.ralvotec.data.template.MessageTemplate;
import com.ralvotec.data.template.QueryTemplateByUserID;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.datainfo.ClassInfo.ClassType;
import com.ralvotec.datainfo.School;
import com.ralvotec.datainfo.Student;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.datainfo.contact.ContactList;
import com.ralvotec.util.Base64Util;
import com.ralvotec.util.DateTimeHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser {

	/**
	 * Log tag for most messages here; a few lines log under a different literal tag.
	 */
	public static final String TAG = "MessageParser";

	/**
	 * A single default-configured Gson is built once and shared by every Gson-based parser, so all
	 * of them map JSON keys to field names the same way.
	 */
	private static GsonBuilder builder = new GsonBuilder();
	private static Gson gson = builder.create();
	/**
	 * Suffix for the next file showContacts writes; it only grows, so each contacts reply in the
	 * same process goes to a new file.
	 */
	private static int count = 0;

	/**
	 * Parses a pushed message. If c() matches no known operation, or the attendance branch skips
	 * parsing, the caller gets the bare BaseData created on the first line.
	 */
	public static BaseData parseRequestMessage(f xmppMessage) throws UnsupportedEncodingException, JSONException {
		BaseData baseData = new BaseData();
		String xmlData = xmppMessage.e();
		// Text that is not valid JSON throws here, before the logging try block, so the
		// JSONException reaches the caller without the error log entry.
		JSONObject jsonData = new JSONObject(xmlData);

		JSONObject jsonBuffer = null;
		try {
			jsonBuffer = jsonData.getJSONObject("head");
		} catch (JSONException e) {
		}

		// data 为对象或 JSON 字符串；两者都不是时沿用整个消息体
		jsonBuffer = jsonData;
		try {
			try {
				jsonBuffer = jsonData.getJSONObject("data");
			} catch (JSONException e) {
				try {
					jsonBuffer = new JSONObject(new String(jsonData.getString("data").getBytes(), "UTF-8"));
				} catch (JSONException ex) {
				}
			}
			// The operation names are compared one by one; an unmatched name only logs the payload
			// and returns the empty BaseData.
			if ("chatMessageHandler".equals(xmppMessage.c())) {
				baseData = parseChatHandle(jsonBuffer);
			} else if ("groupMessageHandler".equals(xmppMessage.c())) {
				// Group messages use the same notice parser as the sendGroupMessage flow, so their
				// payload must carry a content object.
				baseData = parseNotice(jsonBuffer);
			} else if ("updateUserInfo".equals(xmppMessage.c())) {//用户更新
				baseData = parseUpdateUser(jsonBuffer);
			} else if ("addAttendance".equals(xmppMessage.c())) {// 家长接收到打卡数据
				// Attendance is parsed only when the current user's type equals the patriarch
				// code; for any other user type the empty BaseData is returned.
				if(ESchoolApplication.getUserType()==UserType.patriarch.getCode())
					baseData = parseAttendanceMsg(jsonBuffer,xmppMessage.g());
			}else if ("receiverHomeWork".equals(xmppMessage.c())) {// 家长接收到习作后的回执
				// The value from g() is passed through unchanged as the id of the result, as it is
				// in the attendance and assessment branches.
				baseData = parseHomeWorkReceiver(jsonBuffer,xmppMessage.g());
			}else if ("addAssessment".equals(xmppMessage.c())) {// 家长接收到  考核数据
				baseData = parseAssessmentMsg(jsonBuffer,xmppMessage.g());
			}else if ("createGroup".equals(xmppMessage.c())) {// 创建群聊
				baseData = parseCreateGroupChatRequest(jsonBuffer);
			}else if ("addUserToGroup".equals(xmppMessage.c())) {//添加用户到群聊
				baseData = parseAddUserToGroupRequest(jsonBuffer);
			}else if ("groupChat".equals(xmppMessage.c())) {//群聊
				baseData = parseGroupChat(jsonBuffer);
			}else if ("changeGroupTitle".equals(xmppMessage.c())) {// 修改群聊标题
				baseData = parseChangeGroupTitle(jsonBuffer);
			}else if ("dismissGroup".equals(xmppMessage.c())) {//解散群聊
				baseData = parseDismissGroupChatRoom(jsonBuffer);
			}else if ("quitGroup".equals(xmppMessage.c())) {//删除群聊成员
				baseData = parseDeleteGroupChatMember(jsonBuffer);
			}else if ("chat".equals(xmppMessage.c())) {
				baseData = parseChat(jsonBuffer);
			} else if ("updateContactsNotice".equals(xmppMessage.c())) {
				//通讯录更新
				baseData = parseContactsUpdatas(jsonBuffer);
			} else if ("updateTeacherContacts".equals(xmppMessage.c())) {
				//班级主讲更新
				baseData = parseClassTeacherUpdatas(jsonBuffer);
			} else if ("publishScore".equals(xmppMessage.c())){
				baseData=parsePublishScore(jsonBuffer);
			}else if("p2pStatusReport".equals(xmppMessage.c())){
				//消息状态回执
				baseData = parseP2pStatusReport(jsonBuffer);
			}else if("quit".equals(xmppMessage.c())){
				baseData=parsePCPWChangeNotice(jsonBuffer);
			}else if ("getNewLoginInfo".equals(xmppMessage.c())) {
				baseData= parseContactLoginNotice(jsonBuffer);
			}else {
				Log.e("jdoe","接收到未解码的消息 busiData ="+jsonBuffer.toString());
			}
		} catch (Exception e) {
			Log.e(TAG, "parse request message error.", e);
			// Every failure is logged and then rethrown unchanged, so callers still see the
			// original exception type.
			throw e;
		}
		return baseData;
	}

	/**
	 * Parses a reply to a request. An explicit success of false yields an error BaseData; anything
	 * else is dispatched on c() and marked success.
	 */
	public static BaseData parseResponseMessage(f xmppMessage) throws UnsupportedEncodingException,
			JSONException {
		BaseData baseData = new BaseData();

		String xmlData = xmppMessage.e();
		JSONObject jsonData = new JSONObject(xmlData);

		JSONObject jsonBuffer = null;
		try {
			jsonBuffer = jsonData.getJSONObject("head");
		} catch (JSONException e) {
		}

		// A reply without a success flag is treated as a success reply. A failure reply that
		// lacks code or message still returns as an error, with those fields left empty.
		try {
			boolean isSuccessed = jsonData.getBoolean("success");
			if (isSuccessed == false) {
				baseData.setState("error");
				baseData.setErrorCode(jsonData.optString("code", ""));
				baseData.setErrorDesc(jsonData.optString("message", ""));
				// Returning here skips payload parsing entirely, so no per-operation parser ever
				// sees an error reply.
				return baseData;
			}
		} catch (JSONException e) {
		}

		// data 为对象或 JSON 字符串；两者都不是时沿用整个消息体
		jsonBuffer = jsonData;
		try {
			try {
				jsonBuffer = jsonData.getJSONObject("data");
			} catch (JSONException e) {
				try {
					jsonBuffer = new JSONObject(new String(jsonData.getString("data").getBytes(), "UTF-8"));
				} catch (JSONException ex) {
				}
			}
			Log.d(TAG, "--xmppMessage.getBizOperate()->>"+ xmppMessage.c());
			// A name that matches no branch leaves the bare BaseData in place, and it is still
			// marked success below.
			if ("getNewLoginInfo".equals(xmppMessage.c())) {
				baseData = parseLoginInfoResponse(jsonBuffer);
			}else if ("getClassContactsInfo".equals(xmppMessage.c())) {
				// 获取本班同学
				baseData = parseContactsResponse(jsonBuffer);
			} else if ("getSchoolContactsInfo".equals(xmppMessage.c())) {
				// 获取全校同学的同学
				baseData = parseContactsResponse(jsonBuffer);
			} else if ("getSchoolGradeInfo".equals(xmppMessage.c())) {
				//查找学校全部班级
				baseData = parseSchoolGradeResponse(jsonBuffer);
			} else if ("listSysMessage".equals(xmppMessage.c())) {
				//获取系统消息
				baseData = parseSysMessageResponse(jsonBuffer);
			} else if ("listDevelopment".equals(xmppMessage.c())) {
				//获取文件列表接口
				baseData = parseListDevelopmentResponse(jsonBuffer);
			} else if ("createGroup".equals(xmppMessage.c())) {
				//创建群聊返回
				CreateGroupChatData cgcd = new CreateGroupChatData();
				baseData = cgcd;
				cgcd.groupInfo = new GroupInfoData(); 
				// groupId is the only field read from a create-group reply; if it is missing or
				// not numeric, getInt throws, and the exception is logged and rethrown.
				cgcd.groupInfo.groupId = jsonBuffer.getInt("groupId");
			} else if ("getGroupInfoById".equals(xmppMessage.c())) {
				//获取群聊信息
				baseData = parseGetGroupInfoByIdResponse(jsonBuffer);
			} else if ("sendGroupMessage".equals(xmppMessage.c())) {
				//发布通知
				baseData = parseSendNoticeResponse(jsonBuffer);
			} else if ("updateUserInfo".equals(xmppMessage.c())) {//用户更新
				baseData = parseUpdateUserResponse(jsonBuffer);
			} else if ("chat".equals(xmppMessage.c())) {
				baseData = parseChatResponse(jsonBuffer);
			} else if ("queryTemplateByUserId".equals(xmppMessage.c())) {
				//根据用户ID查询模板信息
				baseData = parseQueryTemplateResponse(jsonBuffer);
			} else if ("getUserById".equals(xmppMessage.c())) {
				//根据用户id获取用户信息
				baseData = parseUserInfByIDResponse(jsonBuffer);
			} else if ("queryNoticeByGroupId".equals(xmppMessage.c())) {
				//群聊
				baseData = parseQueryNoticeByGroupIdResponse(jsonBuffer);
			} else if ("querySchoolDetail".equals(xmppMessage.c())) {
				//类型和图片处理
				baseData = parseSchoolInfoResponse(jsonBuffer);
				Log.d(TAG, "--baseData->>"+ baseData.toString());
			} 
			// The state is set after every branch, so a successful reply always reports success,
			// even when no parser ran.
			baseData.setState("success");
			
		} catch (Exception e) {
			Log.e(TAG, "parse response message error.", e);
			throw e;
		}

		return baseData;
	}

	/**
	 * Lets callers holding only reply text reuse the normal dispatch: xmlData goes to l and
	 * baseData's operation name goes to e on a fresh f. The result is a new object; baseData
	 * itself is not filled in.
	 */
	public static BaseData parseResponseMessageWithString(String xmlData, BaseData baseData)
			throws UnsupportedEncodingException, JSONException {

		f service = new f();
		service.l(xmlData);
		service.e(baseData.getBizOperate());

		return parseResponseMessage(service);
	}

	/**
	 * Builds one GrowthProcessData per entry of the required developments array. fileId, content,
	 * createTime and actionCode are required per entry, while sender and userId default to empty.
	 */
	private static BaseData parseListDevelopmentResponse(JSONObject JsonObject) throws JSONException {
		GrowUpFilesData data = new GrowUpFilesData();
		data.growthProcessDataList = new ArrayList<GrowthProcessData>();

		JSONArray developments = JsonObject.getJSONArray("developments");
		for(int i = 0; i < developments.length(); i++){
			JSONObject jo = (JSONObject) developments.get(i);
			GrowthProcessData gPD = new GrowthProcessData();
			// fileId and content are read before the time check, so an entry that lacks them
			// throws even if it would have been skipped.
			gPD.setMsgID(String.valueOf(jo.getInt("fileId")));
			gPD.setContent(jo.getString("content"));
			String cTime=jo.getString("createTime");
			// Entries whose createTime is empty or the literal text "null" are dropped; with three
			// developments and one such time, the list holds two items.
			if(cTime==null || cTime.length()<=0 || cTime.equals("null"))
				continue;
			gPD.setDate(DateTimeHelper.parseCtime(jo.getString("createTime")));
			gPD.setType(jo.getInt("actionCode"));
			gPD.setSenderID(jo.optString("sender", ""));
			gPD.setStudentID(jo.optString("userId", ""));
			data.growthProcessDataList.add(gPD);
		}

		return data;
	}

	/**
	 * The whole payload is mapped by Gson onto UpdateContactsData, so its keys must match that
	 * class's field names.
	 */
	private static BaseData parseContactsUpdatas(JSONObject updatasObject) {
		return gson.fromJson(updatasObject.toString(), UpdateContactsData.class);
	}
	/**
	 * Reads classId and an optional teachers array. When teachers is absent, nothing is added to
	 * either list.
	 */
	private static BaseData parseClassTeacherUpdatas(JSONObject updatasObject) throws JSONException {
		ClassTeacherChanged classTeacherChanged=new ClassTeacherChanged();
		classTeacherChanged.setClassID(updatasObject.optString("classId",""));
		JSONArray teachers=updatasObject.optJSONArray("teachers");
		if(teachers!=null){
			for (int i=0; i<teachers.length(); i++){
				JSONObject jsonTmp = teachers.getJSONObject(i);
				//主讲老师信息
				UserInfo teacher = new UserInfo();
				teacher.userId = jsonTmp.optString("userId","");
				teacher.userNick = jsonTmp.optString("userNick", "");
				teacher.firstIndex = jsonTmp.optString("firstIndex", "");
				teacher.userType = jsonTmp.optInt("userType", -1);
				teacher.userMobile = jsonTmp.optString("userMobile", "");
				teacher.userIcon = jsonTmp.optString("userIcon", "");
				teacher.userEmail = jsonTmp.optString("userEmail", "");
				//与班级的关系数据
				ClassRelationalData  crd=new ClassRelationalData();
				// The relation record reuses the teacher's userId, and role defaults to -1 when
				// absent, as userType does above.
				crd.setUserID(teacher.userId);
				crd.setDutyType(jsonTmp.optInt("role", -1));
				// One teacher and one relation are appended per array entry, so index i in both
				// lists describes the same person.
				classTeacherChanged.getTeacherList().add(teacher);
				classTeacherChanged.getClassRelationList().add(crd);
			}
		}
		return classTeacherChanged;
	}
	/**
	 * The raw reply is saved to a file before Gson parses it, so the file is written even when
	 * parsing then fails.
	 */
	private static BaseData parseContactsResponse(JSONObject contactsObject) {
		showContacts(contactsObject.toString());
		return gson.fromJson(contactsObject.toString(), ContactList.class);
	}

	/**
	 * Reads the required assessment object. A JSON error is printed, not thrown, so the caller may
	 * get an object whose later fields were never set.
	 */
	public static AddAssessment parseAssessmentMsg(JSONObject jsonData,String id){
		AddAssessment assessment = new AddAssessment();
		try {
			JSONObject atdObject = jsonData.getJSONObject("assessment");
			assessment.setContent(atdObject.getString("content"));
			assessment.setDate(DateTimeHelper.parseDateTime(atdObject.getString("createTime")));
			assessment.setSenderID(atdObject.getString("sender"));
			// The message id comes from the caller, not from the payload.
			assessment.setMsgID(id);
			assessment.setType(atdObject.getInt("bizCode"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return assessment;

	}

	/**
	 * Same steps as parseAssessmentMsg but reads the attendance object. A missing key stops
	 * filling at that point and returns the partial object.
	 */
	private static AddAttendance parseAttendanceMsg(JSONObject jsonData,String id){
		AddAttendance attendance = new AddAttendance();
		try {
			JSONObject atdObject = jsonData.getJSONObject("attendance");
			attendance.setContent(atdObject.getString("content"));
			attendance.setDate(DateTimeHelper.parseDateTime(atdObject.getString("createTime")));
			attendance.setSenderID(atdObject.getString("sender"));
			// Like the assessment parser, the id comes from the caller's argument.
			attendance.setMsgID(id);
			attendance.setType(atdObject.getInt("bizCode"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return attendance;

	}

	/**
	 * Writes the given text to contacts_N.txt in the application's files directory, where N is the
	 * current count.
	 */
	private static void showContacts(String string){
		// The first call writes contacts_0.txt, the next contacts_1.txt, and so on.
		String fileName="contacts_"+count+".txt";

		String contactsFileName = ESchoolApplication.getInstance().getFilesDir() + File.separator + fileName;
		File contactsFile = new File(contactsFileName);
		// A missing file is created first; if creation fails, the method returns before count is
		// incremented.
		if (!contactsFile.exists()) {
			try {
				contactsFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
		} else {
			// An existing file with the same name is deleted; the FileOutputStream below creates
			// it again.
			contactsFile.delete();
		}

		FileOutputStream fos;
		OutputStreamWriter osw = null;
		try {
			// The writer uses the platform default charset, and closing it in finally also closes
			// fos.
			fos = new FileOutputStream(contactsFile);
			osw = new OutputStreamWriter(fos);
			osw.write(string);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (osw != null) {
				try {
					osw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// count advances after any write attempt that got past file creation, including one whose
		// write failed.
		count++;

	}
	/**
	 * Never throws: every field is read with a fallback, so a missing fileId gives the message id
	 * "-1" and missing type and senderId give -1 and empty text.
	 */
	private static BaseData parsePublishScore(JSONObject jsonData){
		GrowthProcessData gp=new GrowthProcessData();
		gp.setMsgID(String.valueOf(jsonData.optInt("fileId",-1)));
		gp.setContent(jsonData.optString("content",""));
		String cTime=jsonData.optString("publishTime","");
		// An empty publishTime, or the text "null", leaves the date unset instead of parsing it.
		if(cTime==null || cTime.length()<=0 || cTime.equals("null"))
			;
		else
			gp.setDate(DateTimeHelper.parseCtime(cTime));
		gp.setType(jsonData.optInt("type",-1));
		gp.setSenderID(jsonData.optString("senderId", ""));
		// Score messages carry no student, so the student id is always empty text.
		gp.setStudentID("");

		return gp;
	}
	/**
	 * Flattens grades into one class list; each class takes its grade's number and the schoolClass
	 * type.
	 */
	private static BaseData parseSchoolGradeResponse(JSONObject gradeObject) throws JSONException{

		SchoolGradeInfo schoolGradeInfo = new SchoolGradeInfo();

		JSONArray gradeInfo = gradeObject.optJSONArray("gradeInfo");
		if(gradeInfo != null){
			for(int i=0; i<gradeInfo.length(); i++){
				JSONObject jsonObject = gradeInfo.getJSONObject(i);
				// A grade without a number gets -1. For example, {grade:3, gradeClass:[A,B]} adds
				// two ClassInfo objects, both with grade 3.
				int grade = jsonObject.optInt("grade", -1);
				JSONArray gradeClassJsonArray = jsonObject.optJSONArray("gradeClass");
				for(int j=0; j<gradeClassJsonArray.length(); j++){
					JSONObject gradeClass = gradeClassJsonArray.getJSONObject(j);
					ClassInfo classInfo = new ClassInfo();
					classInfo.classId = gradeClass.optString("classId", "");
					classInfo.className = gradeClass.optString("className", "");
					classInfo.grade = grade;
					classInfo.classUserType = ClassType.schoolClass.getType();
					schoolGradeInfo.getGradeClassInfo().add(classInfo);
				}
			}
		}

		return schoolGradeInfo;
	}

	/**
	 * A chat reply only echoes the group id; when it is absent, the fallback is null, not empty
	 * text.
	 */
	private static BaseData parseChatResponse(JSONObject jsonData) {

		ChatData chatData = new ChatData();
		chatData.groupId = jsonData.optString("groupId", null);

		return chatData;
	}

	/**
	 * Builds a ChatData from a pushed chat message. type and content are required, and the other
	 * keys fall back to defaults.
	 */
	private static BaseData parseChat(JSONObject jsonData) throws JSONException {
		ChatData chatData = new ChatData();
		chatData.id = jsonData.optString("id", "");
		chatData.setMsgID(chatData.id);
		chatData.sender = chatData.convertMessageUser(jsonData.optJSONObject("sender"));

		// getInt throws when type is missing, which aborts the whole request parse.
		chatData.type = jsonData.getInt("type");
		chatData.groupId = jsonData.optString("groupId");
		chatData.time = jsonData.optString("time");
		// A missing time is replaced with the current time from DateTimeHelper.
		if (chatData.time == null || chatData.time.length() == 0) {
			chatData.time = DateTimeHelper.formatNow();
		}
		chatData.title = jsonData.optString("title");
		// A status that is absent defaults to "S".
		chatData.status = jsonData.optString("status", "S");

		// content must be a JSON object; it is flattened to text, and only then is parseContent
		// called.
		chatData.content = jsonData.getJSONObject("content").toString();
		chatData.parseContent();
		
		chatData.receiver = chatData.convertMessageUser(jsonData.optJSONObject("receiver"));

		return chatData;
	}
	/**
	 * Gson fills the ordinary fields, then content is replaced with the raw text of the content
	 * object; a payload without that object throws.
	 */
	public static ChatHandleData parseChatHandle(JSONObject jsonData) throws JSONException {
		ChatHandleData data = gson.fromJson(jsonData.toString(), ChatHandleData.class);
		data.content = jsonData.getJSONObject("content").toString();
		data.parseContent();

		return data;
	}

	/**
	 * Same two steps as parseChatHandle, for NoticeHandleData.
	 */
	public static NoticeHandleData parseNotice(JSONObject jsonData) throws JSONException {
		NoticeHandleData data = gson.fromJson(jsonData.toString(), NoticeHandleData.class);
		data.content = jsonData.getJSONObject("content").toString();
		data.parseContent();
		return data;
	}

	/**
	 * The status report is mapped directly by Gson, with no extra checks.
	 */
	private static BaseData parseP2pStatusReport(JSONObject xmpp){
		return gson.fromJson(xmpp.toString(),P2pStatusReport.class);
	}

	/**
	 * Only desc is kept from a quit notice, with empty text when absent.
	 */
	private static BaseData parsePCPWChangeNotice(JSONObject xmpp){
		PCPWChangeNotice changeNotice=new PCPWChangeNotice();
		changeNotice.setDesc(xmpp.optString("desc", ""));
		return changeNotice;
	}
	
	/**
	 * The reply's required groupId is stored as the receiver's user id of a new NoticeData.
	 */
	private static BaseData parseSendNoticeResponse(JSONObject jsonData) throws JSONException {
		NoticeData data = new NoticeData();
		data.receiver.userId = jsonData.getString("groupId");
		return data;
	}

	/**
	 * Requires a nested userInfo object and maps it with Gson onto UserInfo.
	 */
	private static BaseData parseLoginInfoResponse(JSONObject jsonData) throws JSONException {
		Log.d("jdoe", "login "+jsonData.toString());
		jsonData = jsonData.getJSONObject("userInfo");
		Log.d(TAG, "将json转换成UserInfo.class");
		BaseData baseData = gson.fromJson(jsonData.toString(), UserInfo.class);
		Log.d(TAG, "返回登录信息Basedata");
		return baseData;
	}

	/**
	 * The whole payload is mapped onto DismissGroupData by Gson.
	 */
	private static BaseData parseDismissGroupChatRoom(JSONObject busiData) {
		DismissGroupData dissMD = gson.fromJson(busiData.toString(), DismissGroupData.class);
		return dissMD;
	}

	/**
	 * Missing groupId or title become empty text; nothing here throws.
	 */
	public static ChangeGroupTitleData parseChangeGroupTitle(JSONObject busiData) {
		ChangeGroupTitleData changeTT = new ChangeGroupTitleData();
		changeTT.groupId = busiData.optString("groupId");
		changeTT.title = busiData.optString("title");
		return changeTT;
	}

	/**
	 * Wraps one group chat message in GroupChatData, using the same Gson-then-content steps as
	 * parseChatHandle.
	 */
	public static GroupChatData parseGroupChat(JSONObject jsonData) throws JSONException {
		GroupChatData groupChatData = new GroupChatData();
		ChatData chatData = new ChatData();
		// Gson builds a ChatHandleData, which the assignment shows is a ChatData, and that object
		// replaces the one made above.
		chatData = gson.fromJson(jsonData.toString(), ChatHandleData.class);
		chatData.content = jsonData.getJSONObject("content").toString();
		chatData.parseContent();
		groupChatData.chatMessage = chatData;

		return groupChatData;
	}

	/**
	 * The whole payload is mapped onto QuitGroupData.
	 */
	private static BaseData parseDeleteGroupChatMember(JSONObject busiData) {
		QuitGroupData quitGD = gson.fromJson(busiData.toString(), QuitGroupData.class);
		return quitGD;
	}

	/**
	 * The whole payload is read as the group's info and wrapped in CreateGroupChatData.
	 */
	private static BaseData parseCreateGroupChatRequest(JSONObject busiData) {
		Log.d("jdoe", "parseCreateGroupChatRequest "+busiData.toString());
		CreateGroupChatData createGCD = new CreateGroupChatData();
		createGCD.groupInfo = gson.fromJson(busiData.toString(), GroupInfoData.class);
		return createGCD;
	}

	/**
	 * Uses the same GroupInfoData mapping as group creation, wrapped in AddUserToGroupChatData.
	 */
	private static  BaseData parseAddUserToGroupRequest(JSONObject busiData) {
		AddUserToGroupChatData addUGCD = new AddUserToGroupChatData();
		addUGCD.groupInfo = gson.fromJson(busiData.toString(), GroupInfoData.class);
		return addUGCD;
	}

	/**
	 * Requires a message object, whose content must also be a JSON object, because it is cast
	 * after removal.
	 */
	private static BaseData parseQueryNoticeByGroupIdResponse(JSONObject jsonData) throws JSONException {
		jsonData = jsonData.getJSONObject("message");
		// content is an object here, while ChatData keeps it as text: Gson reads the rest
		JSONObject content = (JSONObject) jsonData.remove("content");
		ChatData data = gson.fromJson(jsonData.toString(), ChatData.class);
		// The message id is taken from the id field Gson just filled.
		data.setMsgID(data.id);
		// Replies to this query always mark the receiver with the other receiver type code.
		data.receiver.userId = ReceiverType.other.getType();
		data.content = content.toString();
		data.parseContent();

		return data;
	}

	/**
	 * Reads the required template array into MessageTemplate objects, one per entry.
	 */
	private static BaseData parseQueryTemplateResponse(JSONObject jsonData) throws JSONException {
		QueryTemplateByUserID queryTBUD = new QueryTemplateByUserID();
		JSONArray data = jsonData.getJSONArray("template");
		if(data != null){
			queryTBUD.templates = new ArrayList<MessageTemplate>();
			for(int i=0; i<data.length(); i++){
				JSONObject template = data.getJSONObject(i);
				MessageTemplate mt = new MessageTemplate();
				// actionCode defaults to 41 when absent; actionId defaults to 0, and content
				// defaults to null.
				mt.setActionCode(template.optInt("actionCode", 41));
				mt.setActionId(template.optInt("actionId"));
				mt.setContent(template.optString("content", null));
				queryTBUD.templates.add(mt);
			}
		}

		return queryTBUD;
	}

	/**
	 * Same nested userInfo mapping as the login reply, without the logging.
	 */
	private static BaseData parseUserInfByIDResponse(JSONObject jsonData) throws JSONException {
		jsonData = jsonData.getJSONObject("userInfo");
		BaseData baseData = gson.fromJson(jsonData.toString(), UserInfo.class);
		return baseData;
	}

	/**
	 * Requires a nested groupInfo object and maps it onto GroupInfoData.
	 */
	private static GetGroupInfoById parseGetGroupInfoByIdResponse(JSONObject jsonData) throws JSONException {

		GetGroupInfoById groupInfo = new GetGroupInfoById();
		jsonData = jsonData.getJSONObject("groupInfo");
		groupInfo.groupInfo = gson.fromJson(jsonData.toString(), GroupInfoData.class);

		return groupInfo;
	}

	/**
	 * Reads the required groupUsers array into member records; every text field defaults to empty.
	 */
	private static List<GroupInfoData.GroupMemberData> parseGroupChatMember(JSONObject jsonData) throws JSONException {
		List<GroupInfoData.GroupMemberData> gcmbList = new ArrayList<GroupInfoData.GroupMemberData>();
		JSONArray busi = jsonData.getJSONArray("groupUsers");

		for(int i=0; i<busi.length(); i++){
			JSONObject jsonBuffer = busi.getJSONObject(i);
			GroupInfoData.GroupMemberData gcmb = new GroupInfoData.GroupMemberData();
			gcmb.groupChatMember.userId = jsonBuffer.optString("userId", "");
			gcmb.groupChatMember.userNick = jsonBuffer.optString("userNick", "");
			gcmb.groupChatMember.userIcon = jsonBuffer.optString("userIcon", "");
			gcmb.groupChatMember.userMobile = jsonBuffer.optString("userMobile", "");
			gcmb.groupChatMember.userTerminal = jsonBuffer.optString("userTerminal", "");
			gcmb.parentID = jsonBuffer.optString("parentId", "");
			gcmb.parentMobile = jsonBuffer.optString("parentMobile", "");

			gcmbList.add(gcmb);
		}

		return gcmbList;
	}

	/**
	 * Requires a school object with a schoolPhotos array and an integer type; besides returning
	 * them, it saves them and creates sessions.
	 */
	private static BaseData parseSchoolInfoResponse(JSONObject jsonData) throws JSONException{

		jsonData = jsonData.getJSONObject("school");
		SchoolInfoData schoolInfoData = new SchoolInfoData();
		JSONArray urlArr = jsonData.optJSONArray("schoolPhotos");
		ArrayList<String> urlList = new ArrayList<String>();
		// Photo entries are kept in array order; optString gives empty text for entries it cannot
		// read.
		for (int i = 0; i < urlArr.length(); i++) {
			urlList.add(urlArr.optString(i));
		}
		schoolInfoData.setUrlList(urlList);
		schoolInfoData.setSchoolType(jsonData.getInt("type"));
		Log.d(TAG, "---jsonData->>"+ jsonData);
		Log.d(TAG, "---schoolInfoData->>"+ schoolInfoData.toString());
		// 保存学校类型和图片列表
		ESchoolApplication.saveSchoolTypeAndPics(schoolInfoData.getSchoolType(), schoolInfoData.getUrlList());
		// Sessions are created after the type and photos are saved, using the same parsed type.
		createDefaultSession(schoolInfoData.getSchoolType());
		return schoolInfoData;
	}

	// 判断学校类型, 创建默认访谈等的会话
	private static void createDefaultSession(int schoolType) {

		Log.d(TAG, "--createDefaultSession schoolType->>"+ schoolType);
		// The application instance is used only to send the broadcasts.
		ESchoolApplication application = ESchoolApplication.getInstance();
		
		// 判断是不是幼儿园
		if(SchoolType.valueOf(schoolType) == SchoolType.nursery){
			// 创建我的访谈
			ESchoolApplication.cacheManager.getSessionDao().addNurseryInterviewSession();
			
			// 发广播刷新消息列表
			Intent it = new Intent("RefreshMsgListView");
			// For nurseries, RefreshMsgListView is sent here and again at the end, so that path
			// sends it twice.
			application.sendBroadcast(it);
			// 判断是不是家长身份
			if(ESchoolApplication.getUserInfo().userType == UserType.patriarch.getCode()){
				// 增加班级的访谈会话
				ESchoolApplication.cacheManager.getSessionDao().addClassInterviewSessions();
			}
		}else{
			// 新增学校或班级会话list
			if(ESchoolApplication.getUserType() == UserType.teacher.getCode()){
				// Teachers get one interview session per school in their user info.
				List<School> shools = ESchoolApplication.getUserInfo().schools;		// 获取用户所带领的学校
				for(School school : shools){
					// 增加学校的访谈
					ESchoolApplication.cacheManager.getSessionDao().addInterviewSession(school.schoolId);
				}
			}else{
				List<Student> studentList = ESchoolApplication.getUserInfo().students;	// 获取用户的学生
				// All non-teachers get one interview session per student's userId.
				for(Student stu : studentList){
					// 增加班级的访谈
					ESchoolApplication.cacheManager.getSessionDao().addInterviewSession(stu.userId);
				}
			}
		}

		// 新增校务和班务
		ESchoolApplication.cacheManager.getSessionDao().addAffairsSessions();
		
		// 发广播刷新助手
		Intent it = new Intent("RefreshAssistant");
		// Every path, nursery or not, ends by adding affairs sessions and sending these two
		// broadcasts.
		application.sendBroadcast(it);
		// 发广播刷新消息列表
		Intent it2 = new Intent("RefreshMsgListView");
		application.sendBroadcast(it2);

	}

	/**
	 * Turns each entry of the required sysmessage array into a text ChatData from a fixed system
	 * sender.
	 */
	private static BaseData parseSysMessageResponse(JSONObject jsonData) throws JSONException{
		SysMessageData sysMsg = new SysMessageData();
		sysMsg.defaultSysMessageList = new ArrayList<ChatData>();

		JSONArray datas = jsonData.getJSONArray("sysmessage");
		for(int i = 0; i<datas.length(); i++){
			ChatData cd = new ChatData();
			// Both messageContent and createTime arrive Base64-encoded and are decoded before use.
			cd.contentClient.textContent = Base64Util.decode(datas.getJSONObject(i).getString("messageContent"));
			cd.time = Base64Util.decode(datas.getJSONObject(i).getString("createTime"));
			// Ids are generated locally, one per entry, since the payload provides none.
			cd.id = ESchoolApplication.buildMessageId(MessageType.sysMessage, MessageBizType.sysMessage);
			cd.status = "接收成功";
			cd.type = MessageType.ptp.getSourceNumberPrefix();
			// Sender and receiver use the same fixed id, and the message is typed as
			// point-to-point plain text.
			cd.sender.userId = "10000";
			cd.receiver.userId = "10000";
			cd.sender.userNick = "Acme Support";
			cd.receiver.receiverType = ReceiverType.other.getType();
			cd.contentClient.textType = ContentType.text.getCode();
			sysMsg.defaultSysMessageList.add(cd);
		}

		return sysMsg;
	}

	/**
	 * Builds a homework receipt. sender, content and receiver are required objects, and title and
	 * time are optional.
	 */
	public static HomeWorkReceiverData parseHomeWorkReceiver(JSONObject jsonData,String id) throws JSONException {
		HomeWorkReceiverData data = new HomeWorkReceiverData();
		data.title = jsonData.optString("title");
		data.time = jsonData.optString("time");
		// An empty or missing time is replaced with the current time.
		if(data.time==null || "".equals(data.time)){
			data.time = DateTimeHelper.formatNow();
		}
		// The type is fixed to the sendHomeWork prefix regardless of the payload.
		data.type = MessageType.sendHomeWork.getSourceNumberPrefix();
		data.sender = data.convertMessageUser(jsonData.getJSONObject("sender"));
		data.content = jsonData.getJSONObject("content").toString();
		data.parseContent();
		data.receiver = data.convertMessageUser(jsonData.getJSONObject("receiver"));
		// The caller's id becomes both id and message id, and the status is fixed.
		data.id = id;
		data.status = "接收成功";
		data.setMsgID(id);
		return data;
	}

	/**
	 * The pushed user update is mapped by Gson onto UpdateUserData.
	 */
	public static UpdateUserData parseUpdateUser(JSONObject busiData) {
		UpdateUserData uud = gson.fromJson(busiData.toString(), UpdateUserData.class);
		return uud;
	}
	/**
	 * The update reply uses the same mapping as the pushed update.
	 */
	public static UpdateUserData parseUpdateUserResponse(JSONObject busiData) {
		UpdateUserData uud = gson.fromJson(busiData.toString(), UpdateUserData.class);
		return uud;
	}

	/**
	 * Keeps only userId and userTerminal, with empty text when either is absent.
	 */
	private static BaseData parseContactLoginNotice(JSONObject busiData){
		GetNewLoginInfo getNewLoginInfo=new GetNewLoginInfo();
		getNewLoginInfo.userId=busiData.optString("userId");
		getNewLoginInfo.userTerminal=busiData.optString("userTerminal");
		return getNewLoginInfo;
	}

	// 解码失败时返回原字符串, null 时返回空串
	private static String getBase64StringReplaceNull(String originStr) {
		String result = originStr;
		if (originStr == null) {
			result = "";
		} else {
			try {
				result = Base64Util.decode(originStr);
			} catch (Exception e) {
			}
		}
		return result;
	}

	private static void copyXmppHeader(BaseData data, BaseData source) {

	}

}
