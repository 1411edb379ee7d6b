/*
 * Payload for a one-key push from one sender to many receivers. Both are held as MessageUser
 * objects. On each read they are turned into org.json values by serializing with Gson and parsing
 * the resulting text.
 */
package com.ralvotec.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ralvotec.datainfo.MessageUser;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送通知
 */
public class OnekeyPush extends BaseData{

	private static final long serialVersionUID = 1L;

	public final static String BIZ_TYPE = "ChatService";
	public final static String BIZ_OPERATER = "oneKeyPush";
	
	public ArrayList<MessageUser> receivers;
	public MessageUser sender;

	
	public OnekeyPush(){
		this.receivers = new ArrayList<MessageUser>();
	}
	public JSONArray getReceivers(){
		Gson json = new GsonBuilder().create();
		// The TypeToken keeps MessageUser as the element type, which a plain ArrayList class
		// literal would lose to erasure.
		Type userListType = new TypeToken<ArrayList<MessageUser>>() {}.getType();
		JSONArray array = null;
		try {
			array = new JSONArray(json.toJson(receivers, userListType));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return array;
	}
	public JSONObject getSender(){
		Gson json = new GsonBuilder().create();
		JSONObject obj = null;
		try {
			obj = new JSONObject(json.toJson(sender));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

}
