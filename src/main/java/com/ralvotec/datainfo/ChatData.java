/*
 * Chat message used both as a service request and as a local database row. Text or a bitmap is set
 * through setContent, or incoming JSON in content is unpacked into contentClient by parseContent;
 * makeTableValues then flattens sender, receiver, content and time into ContentValues. Receivers
 * travel as a JSON array string built by convertReceives and read back by getReceivers or
 * parseReceivers, with Gson bridging between MessageUser objects and org.json types.
 */
package com.ralvotec.datainfo;

import android.content.ContentValues;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ralvotec.store.SchoolDatabase;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.TextType;
import com.ralvotec.data.chat.ContentType;
import com.ralvotec.ui.media.ImageUtil;
import com.ralvotec.util.DateTimeHelper;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatData extends BaseData implements Serializable {
	private static final long serialVersionUID = 6559368961335853783L;

	public static final String BIZ_OPERATER = "chat";

	public static final String BIZ_TYPE = "ChatService";

	public String id;

	public int type;

	public String status;

	public String receivers;

	public MessageUser receiver;

	public MessageUser sender;

	public String groupId;

	public String title;

	public String time;

	public String content;

	public Content contentClient;
	
	public int index = 0;

	public ChatData() {
		setBizOperate(BIZ_OPERATER);
		setBizType(BIZ_TYPE);
		sender = new MessageUser();
		receiver = new MessageUser();
		contentClient = new Content();
	}

	/**
	 * Goes through the JSON string so that Gson maps the fields onto MessageUser by name.
	 */
	public MessageUser convertMessageUser(JSONObject jsonObject) {
		Gson gson = new GsonBuilder().create();
		MessageUser messageUser = gson.fromJson(jsonObject.toString(),
				MessageUser.class);
		return messageUser;
	}

	/**
	 * Serializes the list with an explicit list type, reparses it as a JSONArray and returns that
	 * array's string form.
	 */
	public String convertReceives(ArrayList<MessageUser> receives) {
		Gson gson = new GsonBuilder().create();
		Type listType = new TypeToken<ArrayList<MessageUser>>() {
		}.getType();
		String rs = gson.toJson(receives, listType);
		JSONArray ja = null;
		try {
			ja = new JSONArray(rs);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ja.toString();
	}

	/**
	 * If parsing throws JSONException, the stack trace is printed and null is returned.
	 */
	public JSONArray getReceivers() {
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(receivers);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonArray;
	}

	/**
	 * Serializes the sender with Gson, then parses it into an org.json object; a parse failure
	 * yields null.
	 */
	public JSONObject getSender() {
		JSONObject jsonObject = null;
		Gson gson = new GsonBuilder().create();
		try {
			jsonObject = new JSONObject(gson.toJson(sender));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * School and student ids are added only when non-null, so those columns are left out rather
	 * than set to null. time is parsed by DateTimeHelper and rewritten in SchoolDatabase's date
	 * format for create_time.
	 */
	public ContentValues makeTableValues() {
		ContentValues values = new ContentValues();
		values.put("text_type",
				contentClient.textType);
		values.put("message_id", id);
		values.put("msg_type", type);
		values.put("msg_status", status);
		values.put("receiver_id", receiver.userId);
		values.put("receivers", receivers);
		values.put("sender_id", sender.userId);
		values.put("sender_name", sender.userNick);
		if (sender.schoolId != null) {
			values.put("sender_schoolid", sender.schoolId);
		}
		if (sender.studentId != null) {
			values.put("sender_studentid", sender.studentId);
		}
		values.put("text_content",
				contentClient.textContent);
		Date date = DateTimeHelper.parseDateTime(time);
		values.put("create_time",
				SchoolDatabase.dateFormat.format(date));
		return values;
	}

	/**
	 * Does nothing when content is null. Otherwise it stores the re-serialized JSON text and
	 * derives textType from its contentType field through ContentType.strValueOf; invalid JSON
	 * leaves the fields unchanged.
	 */
	public void parseContent() {
		if (content != null) {
			if (contentClient == null) {
				contentClient = new Content();
			}
			try {
				JSONObject jsonObject = new JSONObject(content);
				contentClient.textContent = jsonObject.toString();
				String type = jsonObject.optString("contentType");
				ContentType temType = ContentType.strValueOf(type);
				contentClient.textType = temType.getCode();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reverses convertReceives, decoding the receivers string into MessageUser objects with Gson.
	 */
	public ArrayList<MessageUser> parseReceivers() {
		Gson gson = new GsonBuilder().create();
		Type listType = new TypeToken<ArrayList<MessageUser>>() {
		}.getType();
		ArrayList<MessageUser> rs = gson.fromJson(receivers, listType);
		return rs;
	}

	/**
	 * Replaces contentClient entirely. With isImg the object must be a Bitmap, which is encoded by
	 * ImageUtil and given the picture text type; otherwise it must be a String and gets the
	 * no-picture type.
	 */
	public void setContent(Object content2, int textType,boolean isImg){
		contentClient = new Content();
		if(isImg){
			Bitmap bitmap = (Bitmap) content2;
			contentClient.textContent=ImageUtil.encodeBitmap("",bitmap);
			contentClient.textType = TextType.getChatTextTypeWithPic();
		}else{
			contentClient.textContent=(String)content2;
			contentClient.textType = TextType.getChatTextTypeNoPic();
		}
		
	}
}
