/*
 * Serializable link between a user and a class, carrying an int duty type and an optional
 * description. makeUserRelationalValues turns one of these into Android ContentValues for a
 * database row.
 */
package com.ralvotec.data;

import android.content.ContentValues;

import java.io.Serializable;

public class UserRelationalData implements Serializable {

	private static final long serialVersionUID = -8582581630079956455L;
	private String userID;
	private String classID;
	private int dutyType;
	private String describe;

	/**
	 * Leaves every field null or 0, for callers that fill it in through the setters.
	 */
	public UserRelationalData() {

	}

	public UserRelationalData(String userID, String classID, int dutyType) {
		super();
		this.userID = userID;
		this.classID = classID;
		this.dutyType = dutyType;
	}

	/**
	 * The only constructor that also sets describe.
	 */
	public UserRelationalData(String userID, String classID, int dutyType,
			String describe) {
		super();
		this.userID = userID;
		this.classID = classID;
		this.dutyType = dutyType;
		this.describe = describe;
	}

	/**
	 * Maps userID, classID and dutyType to the columns contact_id, class_id and duty_type.
	 * describe is not written, so it is not stored by this path. A null data argument throws a
	 * NullPointerException at the first getter call, and a null userID or classID is stored as a
	 * null value.
	 */
	public static ContentValues makeUserRelationalValues(UserRelationalData data) {
		ContentValues cv = new ContentValues();
		cv.put("contact_id",
				data.getUserID());
		cv.put("class_id",
				data.getClassID());
		cv.put("duty_type",
				data.getDutyType());
		return cv;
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
