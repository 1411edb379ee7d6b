/*
 * Carries the header of a message, namely a message id, version, business type and business
 * operation, all plain strings set through the constructor or setters.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Head implements Serializable {
	private static final long serialVersionUID = 1L;
	private String version;
	private String messageId;
	private String bizType;
	private String bizOp;

	public Head() {
	}

	/**
	 * Takes messageId first and version second, unlike the field order; both are strings, so a
	 * call site that swaps them still compiles and stores them reversed.
	 */
	public Head(String messageId, String version, String bizType, String bizOp) {
		this.version = version;
		this.messageId = messageId;
		this.bizType = bizType;
		this.bizOp = bizOp;
	}

	public String getBizOp() {
		return bizOp;
	}

	public String getBizType() {
		return bizType;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getVersion() {
		return version;
	}

	public void setBizOp(String bizOp) {
		this.bizOp = bizOp;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}
}
