/*
 * Builds a GrowthProcessData from one t_growthRecord row. DateTimeHelper.parseCtime turns the
 * stored date text into the model's date, and the row's id column becomes the record's index.
 * Content, message, student, sender and type are copied by column name.
 */
package com.ralvotec.dao;

import android.database.Cursor;

import com.ralvotec.data.GrowthProcessData;
import com.ralvotec.util.DateTimeHelper;

final class GrowthRecordRowMapper implements RowMapper {
	
	@Override
	public final Object mapRow(Cursor cursor) {
		
		GrowthProcessData growthRecordData = new GrowthProcessData();
				growthRecordData.setContent(cursor.getString(cursor.getColumnIndex("content")));
				growthRecordData.setDate(DateTimeHelper.parseCtime(cursor.getString(cursor.getColumnIndex("date"))));
				growthRecordData.setMsgID(cursor.getString(cursor.getColumnIndex("msg_id")));
				growthRecordData.setStudentID(cursor.getString(cursor.getColumnIndex("student_id")));
				growthRecordData.setSenderID(cursor.getString(cursor.getColumnIndex("sender_id")));
				growthRecordData.setType(cursor.getInt(cursor.getColumnIndex("type")));
				growthRecordData.setIndex(cursor.getInt(cursor.getColumnIndex("id")));

		
		return growthRecordData;
			
	}
}
