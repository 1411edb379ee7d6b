/*
 * Maps one tmsg_manage row to SessionManagerData for SessionDao, reading each column by name.
 */
package com.ralvotec.dao;

import android.database.Cursor;

import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.util.DateTimeHelper;

final class SessionMapper implements RowMapper {

	@Override
	public final Object mapRow(Cursor cursor) {
		SessionManagerData bean = new SessionManagerData();
		bean.contentText = cursor.getString(cursor
				.getColumnIndex("text"));
		bean.noticeTitle = cursor.getString(cursor
				.getColumnIndex("notice_title"));
		bean.sessionID = cursor.getString(cursor
				.getColumnIndex("session_id"));
		bean.state = cursor.getInt(cursor
				.getColumnIndex("state"));
		bean.type = cursor.getInt(cursor
				.getColumnIndex("type"));
		// last_chat_date is stored as text and parsed back here; ChatDao.deleteMessage writes it
		// with SchoolDatabase.dateFormat.
		bean.lastChatDate = DateTimeHelper.parseCtime(cursor.getString(cursor
				.getColumnIndex("last_chat_date")));
		bean.sender = cursor.getString(cursor
				.getColumnIndex("sender"));
		bean.unreadNum = cursor.getInt(cursor
				.getColumnIndex("unread_num"));
		bean.receiverType = cursor.getString(cursor
				.getColumnIndex("receiver_type"));
		bean.targetId = cursor.getString(cursor
				.getColumnIndex("targetId"));
		
		//没有接收者类型时按other处理
		if(bean.receiverType == null) {
			// Rows without a receiver_type come back as ReceiverType.other, so callers comparing
			// receiverType never see null.
			bean.receiverType = ReceiverType.other.getType();
		}
		
		return bean;
	}
}
