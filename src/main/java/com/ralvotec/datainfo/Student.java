/*
 * Child record attached to a parent user; makeChildValues maps selected fields into ContentValues
 * for one child row, linked through the parent's id.
 */
package com.ralvotec.datainfo;

import android.content.ContentValues;

/** 学生 */
public class Student {
	/** 用户ID */
	public String userId;
	/** 用户昵称 */
	public String userNick;
	/** 家长与学生关系 */
	public String relation;
	/** 用户邮箱 */
	public String userEmail;
	/** 用户手机号 */
	public String userMobile;
	/** 生日 */
	public String birthday;
	/** 介绍 */
	public String introduce;
	/** 学校ID */
	public String schoolId;
	/** 学校名称 */
	public String schoolName;
	/** 学校类型 */
	public String schoolType;
	/** 年级 */
	public String grade;
	/** 班级ID */
	public String classId;
	/** 班级名称 */
	public String className;
	/** 用户头像 */
	public String userIcon;
	/** 用户类型 */
	public String userType;
	/** 个人签名 */
	public String personalSignature;
	/** 家长ID */
	public String parentId;

	/**
	 * Writes eleven values: ten fields plus patriarchId as parent_id. Email, mobile, grade,
	 * schoolType, userType, introduce and the student's own parentId are not written, and
	 * personalSignature is stored under motto.
	 */
	public static ContentValues makeChildValues(String patriarchId,
			Student student) {
		ContentValues values = new ContentValues();
		values.put("userId", student.userId);
		values.put("userNick", student.userNick);
		values.put("schoolid", student.schoolId);
		values.put("schoolName",
				student.schoolName);
		values.put("classId", student.classId);
		values.put("className", student.className);
		values.put("userIcon", student.userIcon);
		values.put("motto",
				student.personalSignature);
		values.put("birthday", student.birthday);
		values.put("relation", student.relation);
		values.put("parent_id", patriarchId);
		return values;
	}
}
