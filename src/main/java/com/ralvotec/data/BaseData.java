/*
 * Common envelope for the request and response objects in this package. Subclasses set bizType and
 * bizOperate in their constructors to name the server business and operation. The other fields
 * carry the message ID, result state, error details and a nested response. All of it is plain
 * mutable state, and Serializable lets a whole object, including responseData, be serialized.
 */
package com.ralvotec.data;

import java.io.Serializable;

public class BaseData implements Serializable {
	private static final long serialVersionUID = 7136434254604003852L;
	/**
	 * Expected values of state. The class itself never sets or checks state, so compare against
	 * these constants when reading a response.
	 */
	public static final String S_SUCCESS = "success";
	public static final String S_ERROR = "error";
	private String bizType; // 业务类型
	private String bizOperate; // 业务操作
	private String msgID; // 消息ID
	private String state; // 返回数据的状态 success error
	private MessageType messageType;
	private MessageBizType messageBizType;
	private String errorCode; // 错误码
	private String errorDesc; // 错误描述
	/**
	 * Typed as BaseData, so a response can nest an instance of any subclass, and serializing this
	 * object also serializes the nested one.
	 */
	private BaseData responseData; // 返回对象数据
	/**
	 * None of the constructors in this package set it, so it stays null unless setServicetype is
	 * called.
	 */
	private String servicetype;// HTTP接口使用

	public String getBizOperate() {
		return bizOperate;
	}

	public String getBizType() {
		return bizType;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

	public MessageBizType getMessageBizType() {
		return messageBizType;
	}

	public MessageType getMessageType() {
		return messageType;
	}

	public String getMsgID() {
		return msgID;
	}

	public BaseData getResponseData() {
		return responseData;
	}

	public String getServicetype() {
		return servicetype;
	}

	public String getState() {
		return state;
	}

	public void setBizOperate(String bizOperate) {
		this.bizOperate = bizOperate;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	public void setMessageBizType(MessageBizType messageBizType) {
		this.messageBizType = messageBizType;
	}

	public void setMessageType(MessageType messageType) {
		this.messageType = messageType;
	}

	public void setMsgID(String msgID) {
		this.msgID = msgID;
	}

	public void setResponseData(BaseData responseData) {
		this.responseData = responseData;
	}

	public void setServicetype(String servicetype) {
		this.servicetype = servicetype;
	}

	public void setState(String state) {
		this.state = state;
	}

}
