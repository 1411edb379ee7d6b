/*
 * Extends ClassInfo with two contact lists for a class, one of users and one of student details;
 * both are plain fields that stay null until set.
 */
package com.bravatia.ralvotec.base.domain;

import java.util.List;

/**
 * @filename UserClass.java
 * @description 用户班级信息
 */
public class UserClass extends ClassInfo {

	/**
	 * @Fields serialVersionUID :序列化ID
	 */
	private static final long serialVersionUID = 1L;
	private List<User> contacts;
	private List<StudentDetail> studentContacts;

	public List<User> getContacts() {
		return contacts;
	}

	public List<StudentDetail> getStudentContacts() {
		return studentContacts;
	}

	public void setContacts(List<User> contacts) {
		this.contacts = contacts;
	}

	public void setStudentContacts(List<StudentDetail> studentContacts) {
		this.studentContacts = studentContacts;
	}

}
