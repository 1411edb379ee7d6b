/*
 * Short message bean holding ids, text and type codes, sender and receiver, timing and terminal,
 * plus school and student ids for both sides. The twelve-argument constructor fills the core
 * fields in one step and leaves the sender name, content type and the four school and student ids
 * to setters.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

/**
 * 短消息
 */
public class Message implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A string kept apart from the numeric textType; nothing here relates the two.
	 */
	private String contentType;
	private String recSchoolId;
	private String recStudentId;
	private String senderName;
	private String senderSchoolId;
	private String senderStudentId;
	private String messageId;
	private String state;
	private String text;
	/**
	 * Type codes are boxed Integers, so each may be null when unset; their meanings are not
	 * defined in this class.
	 */
	private Integer textType;
	private Integer type;
	private Integer bizType;
	/**
	 * Kept as a string, separate from lastUpdateTime, which is a Date; no parsing or format check
	 * happens here.
	 */
	private String time;
	private Date lastUpdateTime;
	private String terminal;
	private String title;
	/**
	 * Single strings set by the constructor, independent of the school and student id fields
	 * above.
	 */
	private String sender;
	private String receiver;

	public Message() {

	}

	/**
	 * Parameters run sender, receiver, time, but the body assigns fields in another order. Most
	 * are strings, so swapping two at a call site compiles and goes unnoticed.
	 */
	public Message(String messageId, String state, String text, Integer textType, Integer type, Integer bizType, String sender, String receiver, String time, Date lastUpdateTime,
			String terminal, String title) {
		this.messageId = messageId;
		this.state = state;
		this.text = text;
		this.textType = textType;
		this.type = type;
		this.bizType = bizType;
		this.time = time;
		this.lastUpdateTime = lastUpdateTime;
		this.terminal = terminal;
		this.title = title;
		this.sender = sender;
		this.receiver = receiver;
	}

	public Integer getBizType() {
		return bizType;
	}

	public String getContentType() {
		return contentType;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getRecSchoolId() {
		return recSchoolId;
	}

	public String getRecStudentId() {
		return recStudentId;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getSender() {
		return sender;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getSenderSchoolId() {
		return senderSchoolId;
	}

	public String getSenderStudentId() {
		return senderStudentId;
	}

	public String getState() {
		return state;
	}

	public String getTerminal() {
		return terminal;
	}

	public String getText() {
		return text;
	}

	public Integer getTextType() {
		return textType;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public Integer getType() {
		return type;
	}

	public void setBizType(Integer bizType) {
		this.bizType = bizType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setRecSchoolId(String recSchoolId) {
		this.recSchoolId = recSchoolId;
	}

	public void setRecStudentId(String recStudentId) {
		this.recStudentId = recStudentId;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setSenderSchoolId(String senderSchoolId) {
		this.senderSchoolId = senderSchoolId;
	}

	public void setSenderStudentId(String senderStudentId) {
		this.senderStudentId = senderStudentId;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTextType(Integer textType) {
		this.textType = textType;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Reflection lists every field, the message text included.
		return ReflectionToStringBuilder.toString(this);
	}
}
