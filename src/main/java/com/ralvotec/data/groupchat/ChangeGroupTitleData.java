/*
 * Carries a group title change: the group id, the new title and the user who changed it. The
 * constructor tags the instance for this operation, and getOperatorUser turns the operator into an
 * org.json object for sending.
 */
package com.ralvotec.data.groupchat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.datainfo.MessageUser;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详细说明: 修改群聊房间标题
 */
public class ChangeGroupTitleData extends BaseData implements Serializable {

	private static final long serialVersionUID = 1672742896175782417L;
	public String groupId;
	/**
	 * Callers read this field through getOperatorUser, which returns it as a JSONObject rather
	 * than as a MessageUser.
	 */
	public MessageUser operatorUser;//发送者
	public String title;

	public ChangeGroupTitleData() {
		super();
		this.setBizOperate(BIZ_OPERATER);
		this.setBizType(BIZ_TYPE);
		this.setMessageType(MessageType.groupChat);
		this.setMessageBizType(MessageBizType.message);
	}

	/**
	 * Serializes operatorUser to JSON text with Gson, then parses that text into a JSONObject. If
	 * operatorUser is null, Gson produces "null", the parse throws, the trace is printed and null
	 * is returned.
	 */
	public JSONObject getOperatorUser() {
		Gson gson = new GsonBuilder().create();
		JSONObject jb = null;
		try {
			jb = new JSONObject(gson.toJson(operatorUser));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jb;

	}

	/**
	 * 修改群聊房间标题
	 */
	public static final String BIZ_OPERATER = "changeGroupTitle";
	/**
	 * 群会话
	 */
	public static final String BIZ_TYPE     = "groupChat";
}
