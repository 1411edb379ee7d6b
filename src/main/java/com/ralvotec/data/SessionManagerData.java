/*
 * Describes one chat session or announcement in the client's session list and converts it into
 * ContentValues for the local database. makeSessionOrNoticeValues copies the stored fields under
 * their column names and formats both dates through SchoolDatabase.dateFormat.
 */
package com.ralvotec.data;

import android.content.ContentValues;

import com.ralvotec.store.SchoolDatabase;

import java.util.Date;

/**
 * 客户端会话管理数据结构 
 */
public class SessionManagerData extends BaseData{
	
	private static final long serialVersionUID = 8207809409774015288L;
	
	public String sessionID;// 会话ID
	public int unreadNum;// 未读消息数量
	public Date creatDate;// 创建时间
	public Date lastChatDate;// 最后一次聊天时间
	public int state;// 状态
	public int type;// 会话类型
	public String contentText;//内容文字
	public String headPic;//当前会话头像
	public String sender;//发送方
	public ContactViewData oppositeContact;//关联联系人数据
	public String noticeTitle;//公告标题
	public String receiverType;
	public String targetId;
	/**
	 * 生成相应的会话管理插入数据
	 */
	public static ContentValues makeSessionOrNoticeValues(SessionManagerData smd) {
		// Only plain values are copied; oppositeContact is not among the columns written.
		ContentValues insertValues = new ContentValues();
		insertValues.put("session_id", smd.sessionID);
		insertValues.put("unread_num", smd.unreadNum);
		insertValues.put("created_date", SchoolDatabase.dateFormat.format(smd.creatDate));
		insertValues.put("last_chat_date",SchoolDatabase.dateFormat.format(smd.lastChatDate));
		insertValues.put("notice_title",smd.noticeTitle);
		insertValues.put("state",smd.state);
		insertValues.put("text", smd.contentText);
		insertValues.put("head_pic",smd.headPic);
		insertValues.put("sender",smd.sender);
		insertValues.put("type",smd.type);
		insertValues.put("receiver_type",smd.receiverType);
		// This key is spelled "targetId" in camel case, unlike the other column keys, so queries
		// must use that exact spelling.
		insertValues.put("targetId",smd.targetId);
		return insertValues;
	}

}
