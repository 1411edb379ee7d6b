/*
 * Builds a ParentData from one row. It reads user_id, parent_id, parent_name and parent_mobile and
 * passes them to the constructor in the order parent ID, name, user ID, phone.
 */
package com.ralvotec.dao;

import android.database.Cursor;

import com.ralvotec.data.ContactsArrayListData.ParentData;

final class ParentRowMapper implements RowMapper {
	@Override
	public final Object mapRow(Cursor cursor) {

		String userId = cursor.getString(cursor.getColumnIndex("user_id"));
		String parentId = cursor.getString(cursor.getColumnIndex("parent_id"));
		String name = cursor.getString(cursor.getColumnIndex("parent_name"));
		String tellPhone = cursor.getString(cursor.getColumnIndex("parent_mobile"));

		return new ParentData(parentId,name,userId,tellPhone);
	}
}
