/*
 * One growth record for a student, where the type constant (attendance, assessment, report or
 * picture, 1 to 4) decides what content holds. makeAssessmentValues turns a record into a database
 * row, formatting the date with the shared SchoolDatabase formatter. AddAssessment and
 * AddAttendance extend this class and only set the routing fields.
 */
package com.ralvotec.data;

import android.content.ContentValues;

import com.ralvotec.store.SchoolDatabase;

import java.io.Serializable;
import java.util.Date;

/**
 * 成长过程 数据
 */
public class GrowthProcessData extends BaseData implements Serializable {
	public static final String BIZ_OPERATER = "addAssessment";
	private static final long serialVersionUID = -355342509116567066L;
	public static final int GROWTH_RECORD_ATTENDANCE_TYPE = 1;// 考勤
	public static final int GROWTH_RECORD_ASSESSMENT_TYPE = 2;// 评估
	public static final int GROWTH_RECORD_REPORT_TYPE = 3; // 成绩
	public static final int GROWTH_RECORD_NEWPIC_TYPE = 4; // 相册

	private int type; // 对应常量
	/**
	 * This field is separate from BaseData's private msgID. Because getMsgID and setMsgID here
	 * override the base accessors, they read and write this copy, not the base one.
	 */
	private String msgID;
	private String studentID;
	private String senderID; // 信息发送者的ID
	private String content; // 这里要根据type类型做区分 有可能是图片路径 ，也可能是文本内容，或者是评语等
	/**
	 * Kept in memory only; makeAssessmentValues does not write it.
	 */
	private int index;
	private Date date; // 这里是发送是客户端产生的时间

	public String getContent() {
		return content;
	}

	public Date getDate() {
		return date;
	}

	public int getIndex() {
		return index;
	}

	public String getMsgID() {
		return msgID;
	}

	public String getSenderID() {
		return senderID;
	}

	public String getStudentID() {
		return studentID;
	}

	public int getType() {
		return type;
	}

	/**
	 * Every column comes from the argument, not this. The date is turned into text by
	 * SchoolDatabase.dateFormat, so the stored value follows that shared format.
	 */
	public ContentValues makeAssessmentValues(GrowthProcessData data) {
		ContentValues userValue = new ContentValues();
		userValue.put("msg_id", data.getMsgID());
		userValue.put("type", data.getType());
		userValue.put("student_id", data.getStudentID());
		userValue.put("content", data.getContent());
		userValue.put("sender_id", data.getSenderID());
		userValue.put("date", SchoolDatabase.dateFormat.format(data.getDate()));
		return userValue;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	public void setSenderID(String senderID) {
		this.senderID = senderID;
	}

	public void setStudentID(String studentID) {
		this.studentID = studentID;
	}

	public void setType(int type) {
		this.type = type;
	}

}
