/*
 * Carries a request for users to leave a group: the group id, a reason, the users leaving and the
 * operator. The constructor sets the operation and type tags. The two getters turn the operator
 * and the leaving users into org.json values through Gson text.
 */
package com.ralvotec.data.groupchat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.datainfo.MessageUser;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuitGroupData extends BaseData implements Serializable {

	private static final long serialVersionUID = -7922962906469404207L;

	public QuitGroupData() {
		super();
		this.setBizOperate(BIZ_OPERATER);
		this.setBizType(BIZ_TYPE);
		this.setMessageType(MessageType.groupChat);
		this.setMessageBizType(MessageBizType.message);
	}

	/**
	 * A null operatorUser becomes the text "null", which JSONObject rejects, so the exception is
	 * printed and null is returned.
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
	 * Serializes groupUsers using the ArrayList<MessageUser> type. groupUsers is never initialized
	 * in this class, so if the caller has not set it, Gson writes "null", the JSONArray parse
	 * throws, and null is returned.
	 */
	public JSONArray getQuitUsers() {
		Gson gson = new GsonBuilder().create();
		Type listType = new TypeToken<ArrayList<MessageUser>>() {
		}.getType();
		JSONArray array = null;
		try {
			array = new JSONArray(gson.toJson(groupUsers, listType));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return array;
	}

	/**
	 * A MessageUser extended with the id of the user leaving and that user's position in the UI
	 * list.
	 */
	public static class quitUserData extends MessageUser
			implements Serializable {

		private static final long serialVersionUID = 2411650102037142142L;
		private String quitUserID;
		private int indexFromUI;

		public quitUserData() {
			super();
		}

		/**
		 * The MessageUser part is built by its no-argument constructor, and only these two extra
		 * fields are set from the arguments.
		 */
		public quitUserData(String quitUserID, int indexFromUI) {
			this.quitUserID = quitUserID;
			this.indexFromUI = indexFromUI;
		}

		public int getIndexFromUI() {
			return indexFromUI;
		}

		public String getQuitUserID() {
			return quitUserID;
		}

		public void setIndexFromUI(int indexFromUI) {
			this.indexFromUI = indexFromUI;
		}

		public void setQuitUserID(String quitUserID) {
			this.quitUserID = quitUserID;
		}
	}

	public String groupId;
	public String quitReason;
	/**
	 * Stays null until assigned, since neither the field nor the constructor creates a list.
	 */
	public ArrayList<quitUserData> groupUsers;
	public MessageUser operatorUser;
	public static final String BIZ_OPERATER = "quitGroup";
	public static final String BIZ_TYPE = "groupChat";

}
