/*
 * Holds a system message: id, type code, title, content, status, target type, and a creation time
 * kept as a String rather than a Date. It can be built empty, or with all seven values through the
 * second constructor. The numeric fields are primitives, so an empty instance reads 0 for each of
 * them and null for the strings.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class SysMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private int messageType;

	private String messageContent;

	private String messageTitle;
	
	private int status;

	/**
	 * Stored as text, so this class enforces no date format and returns whatever string the caller
	 * passed in.
	 */
	private String createTime;
	
	private int targetType;
	
	public SysMessage(){
		
	}
	
	/**
	 * Several adjacent parameters are ints, so passing messageType, status and targetType in the
	 * wrong order still compiles; callers must keep the declared order.
	 */
	public SysMessage(int id, int messageType, String messageContent,
			String messageTitle, int status, String createTime, int targetType) {
		super();
		this.id = id;
		this.messageType = messageType;
		this.messageContent = messageContent;
		this.messageTitle = messageTitle;
		this.status = status;
		this.createTime = createTime;
		this.targetType = targetType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getId() {
		return id;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public int getMessageType() {
		return messageType;
	}

	public int getStatus() {
		return status;
	}
	
	public int getTargetType() {
		return targetType;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setTargetType(int targetType) {
		this.targetType = targetType;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}

}
