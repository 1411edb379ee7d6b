/*
 * One group chat member, an ID plus an integer type, which makeChaterValues turns into a row with
 * the same two columns that ContactViewData.makeGroupChatMemberValue writes. Unlike most classes
 * here, it is not Serializable.
 */
package com.ralvotec.data;

import android.content.ContentValues;

/**
 * 群聊成员信息
 */
public class GroupChatMemberData {
	
	private String chaterID;
	private int chaterType;


	public static ContentValues makeChaterValues(GroupChatMemberData data) {
		ContentValues userValue = new ContentValues();
		userValue.put("group_chat_contact_id", data.getChaterID());
		userValue.put("group_chat_contact_type", data.getChaterType());
		return userValue;
	}
	
	public String getChaterID() {
		return chaterID;
	}

	public int getChaterType() {
		return chaterType;
	}

	
	public void setChaterID(String chaterID) {
		this.chaterID = chaterID;
	}

	public void setChaterType(int chaterType) {
		this.chaterType = chaterType;
	}

	
	
}
