/*
 * Links one user to one class with an integer duty type and an optional description, and converts
 * that link into a database row. The constructors either leave every field unset or fill user,
 * class and duty type, optionally adding the description.
 */
package com.ralvotec.data;

import android.content.ContentValues;

import java.io.Serializable;

/**
 * 角色与班级 关系
 */
public class ClassRelationalData implements Serializable {
	private static final long serialVersionUID = -8582581630079956455L;

	/**
	 * Static, so the record is passed as an argument. It maps userID to contact_id, classID to
	 * class_id and dutyType to duty_type; the description is not part of the row.
	 */
	public static ContentValues makeUserRelationalValues(
			ClassRelationalData data) {
		ContentValues userValue = new ContentValues();
		userValue.put("contact_id", data.getUserID());
		userValue.put("class_id", data.getClassID());
		userValue.put("duty_type", data.getDutyType());
		return userValue;
	}

	private String userID;
	private String classID;
	private int dutyType;
	/**
	 * Only set through the four-argument constructor or setDescribe; makeUserRelationalValues
	 * leaves it out.
	 */
	private String describe;

	public ClassRelationalData() {

	}

	public ClassRelationalData(String userID, String classID, int dutyType) {
		this.userID = userID;
		this.classID = classID;
		this.dutyType = dutyType;
	}

	public ClassRelationalData(String userID, String classID, int dutyType,
			String describe) {
		this.userID = userID;
		this.classID = classID;
		this.dutyType = dutyType;
		this.describe = describe;
	}

	public String getClassID() {
		return classID;
	}

	public String getDescribe() {
		return describe;
	}

	public int getDutyType() {
		return dutyType;
	}

	public String getUserID() {
		return userID;
	}

	public void setClassID(String classID) {
		this.classID = classID;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public void setDutyType(int dutyType) {
		this.dutyType = dutyType;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

}
