/*
 * Holds one student's attendance or assessment entry for display and turns it into a database row
 * through the static makeAssessmentValues. Both kinds share this one class: separate int fields
 * keep the attendance type and the assessment type, and the caller's type argument picks which of
 * them goes into the row. The class ID accessors are named getClassid and setClassid, although the
 * field is classID.
 */
package com.ralvotec.data;

import android.content.ContentValues;

import java.io.Serializable;

public class AssessmentOrAttendanceDataViewData extends BaseData implements Serializable {

	private static final long serialVersionUID = 1082616692537357927L;
	private String studentID;
	private String teacherid;
	private String studentName;
	private String studentAvatar;
	private int AttendanceType;
	private int AssessmentType;
	private String msgID;
	private String subjectName;
	private String subjects;
	private String createTime;
	private String classID;

	/**
	 * type==0 考勤的类型
	 * type==1 评估的类型
	 */
	public static ContentValues makeAssessmentValues(AssessmentOrAttendanceDataViewData date,int type) {
		ContentValues value = new ContentValues();
		// Type 0 writes only attendance_type and type 1 only assessment_type; any other type
		// writes neither, leaving just class_id, student_id and subjects. For example, type 1 with
		// an assessment type of 3 gives assessment_type=3 plus the three shared columns.
		if (type==0) {
			value.put("attendance_type", date.getAttendanceType());
		}else if(1==type){
			value.put("assessment_type", date.getAssessmentType());
		}
		// These three columns are written in every case; a null getter result is stored as a null
		// value.
		value.put("class_id", date.getClassid());
		value.put("student_id", date.getStudentID());
		value.put("subjects", date.getSubjects());
		return value;
	}

	public int getAssessmentType() {
		return AssessmentType;
	}

	public int getAttendanceType() {
		return AttendanceType;
	}

	public String getClassid() {
		return classID;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getMsgID() {
		return msgID;
	}

	public String getStudentAvatar() {
		return studentAvatar;
	}

	public String getStudentID() {
		return studentID;
	}

	public String getStudentName() {
		return studentName;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public String getSubjects() {
		return subjects;
	}

	public String getTeacherid() {
		return teacherid;
	}

	public void setAssessmentType(int assessmentType) {
		AssessmentType = assessmentType;
	}

	public void setAttendanceType(int attendanceType) {
		AttendanceType = attendanceType;
	}

	public void setClassid(String classid) {
		this.classID = classid;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	public void setStudentAvatar(String studentAvatar) {
		this.studentAvatar = studentAvatar;
	}

	public void setStudentID(String studentID) {
		this.studentID = studentID;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public void setSubjects(String subjects) {
		this.subjects = subjects;
	}

	public void setTeacherid(String teacherid) {
		this.teacherid = teacherid;
	}

}
