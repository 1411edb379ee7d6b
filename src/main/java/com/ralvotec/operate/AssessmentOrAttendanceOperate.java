/*
 * Parses incoming assessment and attendance JSON payloads into GrowthProcessData, and builds
 * outgoing packets for sending an assessment or attendance and for listing growth records through
 * the XMPP adapter. doAttendance first fills a local record that shares the packet's msgId; if
 * sending fails it marks that record, stores it in a per-day table and broadcasts a false result.
 * Unread assessment counts are read from the shared cache storage. The nested enum pairs numeric
 * codes with descriptions.
 */
package com.ralvotec.operate;

import a.c.b.a.c.f;
import a.c.b.a.c.i;

import android.content.Intent;
import android.os.Bundle;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.AssessmentOrAttendanceDataViewData;
import com.ralvotec.data.GrowthProcessData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.service.XmppConnectionAdapter;
import com.ralvotec.util.DateTimeHelper;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表现评价，考勤打卡
 */
public class AssessmentOrAttendanceOperate {

	/**
	 * Expects a JSON object whose "data" holds an "assessment" object with content, createTime and
	 * an integer bizCode. The msgId argument is stored as given and is not read from the JSON. On
	 * any JSONException the trace is printed and the object is returned with only the setters that
	 * ran before the failure, so callers get a non-null but possibly partly empty result.
	 */
	public static GrowthProcessData AssessmentMsgParse(String xmlMessage, String msgId) {
		GrowthProcessData data = new GrowthProcessData();
		JSONObject bodyObject;
		try {
			bodyObject = new JSONObject(xmlMessage);
			JSONObject dataObject = bodyObject.getJSONObject("data");
			JSONObject jo = dataObject.getJSONObject("assessment");
			data.setContent(jo.getString("content"));
			data.setDate(DateTimeHelper.parseDateTime(jo.getString("createTime")));
			data.setMsgID(msgId);
			data.setType(jo.getInt("bizCode"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Reads the same three fields from data.attendance instead of data.assessment, with the same
	 * partial-result behaviour on JSONException.
	 */
	public static GrowthProcessData AttendanceMsgParse(String xmlMessage, String msgId) {
		GrowthProcessData data = new GrowthProcessData();
		JSONObject bodyObject;
		try {
			bodyObject = new JSONObject(xmlMessage);
			JSONObject dataObject = bodyObject.getJSONObject("data");
			JSONObject jo = dataObject.getJSONObject("attendance");
			data.setContent(jo.getString("content"));
			data.setDate(DateTimeHelper.parseDateTime(jo.getString("createTime")));
			data.setMsgID(msgId);
			data.setType(jo.getInt("bizCode"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	// 发送 打卡， 表现评价 消息
	public static void doAttendance(XmppConnectionAdapter xmppConnectionAdapter, String bizOp, String bizType, int biztype, int bizcode,
			String teacherid, String studentid, String teachernick, String subjectName, String studentName,
			String subjects, String classId) {
		// 生成消息ID
		String msgId = ESchoolApplication.buildMessageId(MessageType.ptp, MessageBizType.message);
		// 发送失败时保存到本地的记录
		AssessmentOrAttendanceDataViewData sendFaildData = new AssessmentOrAttendanceDataViewData();
		// bizType decides which type field receives bizcode; for any other bizType neither is set.
		// Example: bizType "addAttendance" with bizcode 3 stores attendance type 3 and leaves the
		// assessment type unset.
		if (bizType.equals("addAttendance")) {
			sendFaildData.setAttendanceType(bizcode);
		} else if (bizType.equals("addAssessment")) {
			sendFaildData.setAssessmentType(bizcode);
		}
		sendFaildData.setMsgID(msgId);
		sendFaildData.setSubjects(subjects);
		sendFaildData.setStudentID(studentid);
		sendFaildData.setClassid(classId);
		Bundle data = new Bundle();
		data.putSerializable("request", sendFaildData);
		// The constant literals passed below are the same ones MessageBuilder.buildMessageHeader
		// passes.
		f message = new f("10000@school-im.example/android", i.chat);
		message.m(msgId);
		message.t(ESchoolApplication.getUserInfo().userId);
		message.a("p2s");
		message.b("3");
		message.i("message");
		message.c(bizOp);
		message.e(bizType);
		message.d("text");
		message.j("false");
		message.k("");
		// The body lists exactly one student in a one-element "students" array and repeats msgId
		// as "messageId", the same id already stored in sendFaildData.
		JSONObject jsonMainWrapper = new JSONObject();
		try {
			JSONObject arrObj0 = new JSONObject();
			arrObj0.put("studentid", studentid);
			arrObj0.put("studentnick", studentName);
			JSONArray minWrapArr = new JSONArray();
			minWrapArr.put(0, arrObj0);
			jsonMainWrapper.put("messageId", msgId);
			jsonMainWrapper.put("students", minWrapArr);
			jsonMainWrapper.put("teacherid", teacherid);
			jsonMainWrapper.put("biztype", biztype);
			jsonMainWrapper.put("bizcode", bizcode);
			jsonMainWrapper.put("subject", subjectName);
			jsonMainWrapper.put("teachernick", teachernick);

		} catch (JSONException e1) {
			// A JSONException is rethrown unchecked, so the method ends before any send and
			// nothing is saved locally.
			throw new RuntimeException(e1);
		}
		message.l(jsonMainWrapper.toString());
		// Only a failed send does local work; on success the method returns without saving or
		// broadcasting.
		try {
			xmppConnectionAdapter.sendPacket(message);
		} catch (Exception e) {
			// On failure the type field that held bizcode is replaced with 404 before the record
			// is saved, and flag is 1 for assessments and 0 for attendance. The table name ends
			// with today's date from formatUnderscoreDate, so each day's failures go to their own
			// table.
			if (bizType.equals("addAssessment")) {
				sendFaildData.setAssessmentType(404);
				int flag = 1;
				String tablename = "t_assessment_" + DateTimeHelper.formatUnderscoreDate(new Date());
				ESchoolApplication.cacheManager.getStorage().saveAssessmentOrAttendance(tablename, sendFaildData.getStudentID(),
						sendFaildData.getSubjects(), sendFaildData, flag);
			} else if (bizType.equals("addAttendance")) {
				sendFaildData.setAttendanceType(404);
				int flag = 0;
				String tablename = "t_assessment_" + DateTimeHelper.formatUnderscoreDate(new Date());
				ESchoolApplication.cacheManager.getStorage().saveAssessmentOrAttendance(tablename, sendFaildData.getStudentID(),
						sendFaildData.getSubjects(), sendFaildData, flag);
			}
			// The broadcast carrying getResult false is sent after every failed send, whichever
			// branch ran, including when bizType matched neither.
			Intent intent = new Intent("addAssessment");
			// 将返回值添加到Intent中
			intent.putExtra("getResult", false);
			// 发送广播
			xmppConnectionAdapter.getService().sendBroadcast(intent);
		}
	}

	/**
	 * Sends a "listDevelopment" request for the logged-in user's growth records, paged by
	 * lastfileid and pagesize. Because nothing here catches, any runtime exception from sendPacket
	 * reaches the caller.
	 */
	public static void getRemoteRecords(XmppConnectionAdapter adapter, int lastfileid, int pagesize, boolean isOpen) {
		// 获取远程成长档案
		String msgId = ESchoolApplication.buildMessageId(MessageType.ptp, MessageBizType.message);
		f message = new f("10000@school-im.example/android", i.chat);
		message.m(msgId);
		message.t(ESchoolApplication.getUserInfo().userId);
		message.a("p2s");
		message.b("3");
		message.c("development");
		message.i("message");
		message.d("text");
		message.j("false");
		message.k("");
		message.e("listDevelopment");
		JSONObject jsonObject = new JSONObject();
		// A JSONException only prints its trace; the packet is still sent with whatever keys were
		// put.
		try {
			jsonObject.put("userid", ESchoolApplication.getUserInfo().userId);
			jsonObject.put("lastfileid", lastfileid);
			jsonObject.put("pagesize", pagesize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		message.l(jsonObject.toString());
		adapter.sendPacket(message);
	}

	// 获取未读表现评价
	public static int getUnevaluaterNum(String studentId, String subjects, String flags) {
		// Delegates to the cache storage and passes the three strings through unchanged.
		return ESchoolApplication.cacheManager.getStorage().countUnassessed(studentId, subjects, flags);
	}

	/**
	 * 考勤/表现 类型
	 */
	public enum AttendancePerformanceType {

		/** 出席 */
		attendance(1, "\u51fa\u52e4"),

		/** 请假 */
		leave(2, "\u8bf7\u5047"),

		/** 迟到 */
		late(3, "\u8fdf\u5230"),

		/** 缺席 */
		absent(4, "\u7f3a\u5e2d"),

		/** 作业优秀 */
		homeworkGood(5, "\u4f5c\u4e1a\u4f18\u79c0"),

		/** 帮助同学 */
		helpOthers(6, "\u5e2e\u52a9\u540c\u5b66"),

		/** 积极发言 */
		activelySpeak(7, "\u79ef\u6781\u53d1\u8a00"),

		/** 作业差劲 */
		homeworkBad(8, "\u4f5c\u4e1a\u5dee\u52b2"),

		/** 欺负同学 */
		bullyOthers(9, "\u6b3a\u8d1f\u540c\u5b66"),

		/** 扰乱课堂 */
		disturbClass(10, "\u6270\u4e71\u8bfe\u5802"),

		/** 成绩下发 */
		scorePublish(11, "\u6210\u7ee9\u4e0b\u53d1"),
		/** 照片墙更新 */
		newpic(12, "\u7167\u7247\u5899\u66f4\u65b0");

		private String desc;

		/**
		 * Numeric code paired with desc. The values run from 1 to 12 in declaration order, so the
		 * code equals ordinal() + 1 unless a setter changes it.
		 */
		private int sourceNumberPrefix;

		private AttendancePerformanceType(int sourceNumberPrefix, String desc) {
			this.sourceNumberPrefix = sourceNumberPrefix;
			this.desc = desc;
		}

		public final String getDesc() {
			return desc;
		}

		public final int getSourceNumberPrefix() {
			return sourceNumberPrefix;
		}

		/**
		 * Each enum constant exists once per process, so this setter and setSourceNumberPrefix
		 * change the value that every caller sees afterwards.
		 */
		public final void setDesc(String desc) {
			this.desc = desc;
		}

		public final void setSourceNumberPrefix(int code) {
			this.sourceNumberPrefix = code;
		}

	}
}
