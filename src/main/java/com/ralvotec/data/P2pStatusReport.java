/*
 * Reports the delivery status of a point-to-point message to the chat service. The constructor
 * fixes the business type, the operation, message type ptp and business category message. Callers
 * then fill in the message id, status, sender and receiver. Sender and receiver are stored as
 * MessageUser but read back as org.json objects, which Gson rebuilds on every getter call.
 */
package com.ralvotec.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvotec.datainfo.MessageUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * p2p 反馈状态
 */
public class P2pStatusReport extends BaseData {

	private static final long serialVersionUID = -2557085043977822870L;

	public final static String BIZ_TYPE = "ChatService";
	public final static String BIZ_OPERATER = "p2pStatusReport";

	
	public MessageUser receiver;

	public MessageUser sender;

	/**
	 * Read and written through getMsgId and setMsgId, not through accessors named after the field.
	 */
	private String id;
	private String status;

	public P2pStatusReport(){
		super.setBizOperate(BIZ_OPERATER);
		super.setBizType(BIZ_TYPE);
		super.setMessageType(MessageType.ptp);
		super.setMessageBizType(MessageBizType.message);
	}

	public String getMsgId() {
		return id;
	}

	public JSONObject getReceiver() {
		Gson json = new GsonBuilder().create();
		JSONObject obj = null;
		try {
			obj = new JSONObject(json.toJson(receiver));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	public JSONObject getSender() {
		Gson json = new GsonBuilder().create();
		JSONObject obj = null;
		try {
			obj = new JSONObject(json.toJson(sender));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	public String getStatus() {
		return status;
	}

	public void setMsgId(String id) {
		this.id = id;
	}

	public void setReceiver(MessageUser receiver) {
		this.receiver = receiver;
	}

	public void setSender(MessageUser sender) {
		this.sender = sender;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
