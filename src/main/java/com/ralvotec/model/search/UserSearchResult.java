/*
 * Describes one user as a serializable search hit: ID, icon, account, nickname and mobile number,
 * plus the class and school the user belongs to, each with an ID and a name. It is a flat holder
 * filled by setters and read by getters, with toString printing every field.
 */
package com.ralvotec.model.search;

import java.io.Serializable;

/**
 * 搜索结果(用户)
 *         
 */
public class UserSearchResult implements Serializable {
	private static final long serialVersionUID = -8379364834605615067L;

	private String userId;
	
	private String userIcon;
	
	private String userAccount;
	
	private String userNick;
	
	/**
	 * Printed by toString along with the other fields, so logging an instance shows the stored
	 * number.
	 */
	private String userMobileNo;
	
	/**
	 * Class and school are each stored as an ID and a separate name; nothing keeps the pair
	 * consistent.
	 */
	private String classId;
	private String className;
	/**
	 * A primitive int, so it reads 0 when never set.
	 */
	private int grade; 
	
	private String schoolId; 
	private String schoolName;

	public String getClassId() {
		return classId;
	}

	public String getClassName() {
		return className;
	}

	public int getGrade() {
		return grade;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserMobileNo() {
		return userMobileNo;
	}

	public String getUserNick() {
		return userNick;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserMobileNo(String userMobileNo) {
		this.userMobileNo = userMobileNo;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	/**
	 * Fields appear in declaration order, and a null string shows as the text null.
	 */
	@Override
	public String toString() {
		return "UserSearchResult [userId=" + userId + ", userIcon=" + userIcon
				+ ", userAccount=" + userAccount + ", userNick=" + userNick
				+ ", userMobileNo=" + userMobileNo + ", classId=" + classId
				+ ", className=" + className + ", grade=" + grade
				+ ", schoolId=" + schoolId + ", schoolName=" + schoolName + "]";
	}
	

	
}
