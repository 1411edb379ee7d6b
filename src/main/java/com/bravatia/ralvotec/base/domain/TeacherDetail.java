/*
 * Extends User with teacher data: id, join time, position, memo, type code, education card number,
 * a list of Course entries, and an SMS status flag. toString reflects over this class and its
 * superclasses while leaving out userPassword.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class TeacherDetail extends User implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private Integer teacherId;
	private Date joinTime;
	private String position;
	private String memo;
	private Integer teacherType;
	private String educationCardNo;
	/**
	 * The list is held by reference, so code that shares it with this object sees every change the
	 * others make.
	 */
	private List<Course> courses;
	/**
	 * Initialized to 1, so each new instance starts with this value until setSmsStatus changes it.
	 * As a primitive int, it can never be null.
	 */
	private int smsStatus = 1;
	
	public List<Course> getCourses() {
		return courses;
	}
	public String getEducationCardNo() {
		return educationCardNo;
	}
	public Date getJoinTime() {
		return joinTime;
	}
	public String getMemo() {
		return memo;
	}
	public String getPosition() {
		return position;
	}
	public int getSmsStatus() {
		return smsStatus;
	}
	public Integer getTeacherId() {
		return teacherId;
	}
	public Integer getTeacherType() {
		return teacherType;
	}
	public void setCourses(List<Course> courses) {
		this.courses = courses;
	}
	public void setEducationCardNo(String educationCardNo) {
		this.educationCardNo = educationCardNo;
	}
	public void setJoinTime(Date joinTime) {
		this.joinTime = joinTime;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setSmsStatus(int smsStatus) {
		this.smsStatus = smsStatus;
	}
	public void setTeacherId(Integer teacherId) {
		this.teacherId = teacherId;
	}
	public void setTeacherType(Integer teacherType) {
		this.teacherType = teacherType;
	}
	
	@Override
	public String toString(){
		return ReflectionToStringBuilder.toStringExclude(this, "userPassword");
	}

}
