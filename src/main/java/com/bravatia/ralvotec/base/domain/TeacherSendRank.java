/*
 * Pairs a rank position with a user id, a nickname and a message count. It has only getters and
 * setters, and every field is a wrapper or String, so any value not yet set stays null.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

public class TeacherSendRank implements Serializable {
	
	private Integer rank;
	private String userId;
	private String userNick;
	private Integer messageNum;
	
	public Integer getMessageNum() {
		return messageNum;
	}
	public Integer getRank() {
		return rank;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserNick() {
		return userNick;
	}
	public void setMessageNum(Integer messageNum) {
		this.messageNum = messageNum;
	}
	public void setRank(Integer rank) {
		this.rank = rank;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}
}
