/*
 * Course record tied to a school, a teacher and a class, which makeCoursesInfoValues writes out as
 * a six-column database row.
 */
package com.ralvotec.data;

import android.content.ContentValues;

import java.io.Serializable;

/**
 * 这个类主要用户存储课程信息
 */
public class Course implements Serializable {
	private static final long serialVersionUID = 7756207942393596717L;
	private String courseId; // 课程ID
	private String courseName; // 课程名
	private String schoolId; // 学校ID
	private int status; // 状态,1有效，0无效
	private String teacherID; // 教师id
	private String classID;

	public String getClassID() {
		return classID;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public int getStatus() {
		return status;
	}

	public String getTeacherID() {
		return teacherID;
	}

	/**
	 * Reads the fields of para directly rather than those of this, so any Course instance can
	 * build the row for another. status is boxed explicitly to match ContentValues.put(String,
	 * Integer); with the default status of 0, the row gets status=0.
	 */
	public ContentValues makeCoursesInfoValues(Course para) {
		ContentValues userValue = new ContentValues();
		userValue.put("course_id", para.courseId);
		userValue.put("course_name", para.courseName);
		userValue.put("school_id", para.schoolId);
		userValue.put("status", Integer.valueOf(para.status));
		userValue.put("teacher_id", para.teacherID);
		userValue.put("class_id", para.classID);
		return userValue;
	}

	public void setClassID(String classID) {
		this.classID = classID;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTeacherID(String teacherID) {
		this.teacherID = teacherID;
	}

}
