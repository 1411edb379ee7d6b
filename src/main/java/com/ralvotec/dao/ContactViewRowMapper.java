/*
 * Builds a ContactViewData from a t_contact row, copying ID, name, avatar, first letter and type
 * from their columns. A NULL user_terminal is replaced by the code of TerminalType.sms, so callers
 * always get a terminal code.
 */
package com.ralvotec.dao;

import android.database.Cursor;

import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.TerminalType;

final class ContactViewRowMapper implements RowMapper  {
	
	@Override
	public final Object mapRow(Cursor cursor) {

		ContactViewData contactViewData = new ContactViewData();
		contactViewData.userID = cursor.getString(cursor.getColumnIndex("contact_id"));
		contactViewData.contactName = cursor.getString(cursor.getColumnIndex("contact_name"));
		contactViewData.contactAvatar = cursor.getString(cursor.getColumnIndex("contact_avatar"));
		contactViewData.contactFirstLetter = cursor.getString(cursor.getColumnIndex("contact_first_letter"));
		contactViewData.contactType = cursor.getInt(cursor.getColumnIndex("contact_type"));

		contactViewData.termType = cursor.getString(cursor.getColumnIndex("user_terminal"));
		if(contactViewData.termType == null){
			contactViewData.termType = TerminalType.sms.getCode();
		}
		return contactViewData;
	}
}
