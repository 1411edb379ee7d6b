/*
 * One contact entry in the address book view, with public fields the caller fills in directly.
 * makeGroupChatMemberValue turns the entry into a group chat member row using only userID and
 * groupChatRoleType.
 */
package com.ralvotec.data;

import android.content.ContentValues;

import java.io.Serializable;

/**
 * 通讯录中的 联系人导航项数据
 */
public class ContactViewData implements Serializable {
	private static final long serialVersionUID = -5532374192823510133L;
	public String userID;
	public String contactAvatar;
	/**
	 * T 老师 P 家长 S 学生
	 */
	public String termType;
	public String contactName;
	public String indexKey; // 索引值
	public String contactFirstLetter;
	public String classID;
	public int contactType; // 4教 师 3 类型好友 2 是群组失败 1是Private Chat
	/**
	 * Selection flag for the list view; it starts false and is not written to any row.
	 */
	public boolean isSelect = false;
	public String studentName;
	public String targetId;// 这个只用于单聊
	public String className;
	public int groupChatRoleType;

	public ContentValues makeGroupChatMemberValue() {
		ContentValues value = new ContentValues();
 		value.put("group_chat_contact_id", userID);
 		value.put("group_chat_contact_type",groupChatRoleType);
 		return value;
	}

}
