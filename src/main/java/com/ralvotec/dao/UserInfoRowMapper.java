/*
 * Builds a UserInfo from one t_contact row, mapping contact columns onto user fields:
 * contact_avatar to userIcon, contact_first_letter to firstIndex, contact_name to userNick,
 * contact_state to status and motto to personalSignature. contact_birthday, declared INTEGER in
 * the table, is read as a string. Columns such as parent_nick and introduce are not read.
 */
package com.ralvotec.dao;

import android.database.Cursor;

import com.ralvotec.datainfo.UserInfo;

final class UserInfoRowMapper implements RowMapper  {
	
	@Override
	public final Object mapRow(Cursor cursor) {
		
		UserInfo userInfo = new UserInfo();
		userInfo.userIcon = cursor.getString(cursor.getColumnIndex("contact_avatar"));
		userInfo.firstIndex = cursor.getString(cursor.getColumnIndex("contact_first_letter"));
		userInfo.userId = cursor.getString(cursor.getColumnIndex("contact_id"));
		userInfo.userAccount = cursor.getString(cursor.getColumnIndex("user_account"));
		userInfo.userMobile = cursor.getString(cursor.getColumnIndex("contact_mobile"));
		userInfo.birthday = cursor.getString(cursor.getColumnIndex("contact_birthday"));
		userInfo.userNick = cursor.getString(cursor.getColumnIndex("contact_name"));
		userInfo.status = cursor.getInt(cursor.getColumnIndex("contact_state"));
		userInfo.userType = cursor.getInt(cursor.getColumnIndex("contact_type"));
		userInfo.userTerminal = cursor.getString(cursor.getColumnIndex("user_terminal"));
		userInfo.userEmail = cursor.getString(cursor.getColumnIndex("user_email"));
		userInfo.personalSignature = cursor.getString(cursor.getColumnIndex("motto"));

		return userInfo;
	}
}
