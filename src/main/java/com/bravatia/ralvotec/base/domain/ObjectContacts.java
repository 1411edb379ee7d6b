/*
 * Tree node for a contact list. Each node has an id, type, name, student id, mobile and icon, and
 * items holds child nodes of the same type, so contacts can nest to any depth.
 */
package com.bravatia.ralvotec.base.domain;

import java.util.List;

public class ObjectContacts {

	private String id;

	private String type;

	private String name;

	private String studentId;

	/**
	 * Stays null until set, and nothing here creates an empty list, so code walking the tree must
	 * handle null.
	 */
	private List<ObjectContacts> items;

	private String mobile;

	private String userIcon;// 头像

	/**
	 * Starts true for every new node and changes only through setItemShow.
	 */
	private boolean itemShow = true;

	public String getId() {
		return id;
	}

	public List<ObjectContacts> getItems() {
		return items;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getStudentId() {
		return studentId;
	}

	public String getType() {
		return type;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public boolean isItemShow() {
		return itemShow;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setItemShow(boolean itemShow) {
		this.itemShow = itemShow;
	}

	public void setItems(List<ObjectContacts> items) {
		this.items = items;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

}
