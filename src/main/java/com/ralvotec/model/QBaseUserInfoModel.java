/*
 * Serializable bean holding a user's name and icon address, with plain getters and setters and no
 * validation.
 */
package com.ralvotec.model;

import java.io.Serializable;

public class QBaseUserInfoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userName;

	private String userIcon;

	public String getUserIcon() {
		return userIcon;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
