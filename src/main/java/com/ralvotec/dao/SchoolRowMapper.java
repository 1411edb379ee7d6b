/*
 * Builds a School from one t_user_school_info row, reading schoolId, schoolName, schoolType (into
 * type) and userId. It keeps the SchoolDao that created it.
 */
package com.ralvotec.dao;

import android.database.Cursor;

import com.ralvotec.datainfo.School;

final class SchoolRowMapper implements RowMapper {
	final SchoolDao owner;

	SchoolRowMapper(SchoolDao owner) {
		this.owner = owner;
	}
	
	@Override
	public final Object mapRow(Cursor cursor) {
		School school = new School();
		school.schoolId = cursor.getString(cursor.getColumnIndex("schoolId"));
		school.schoolName = cursor.getString(cursor.getColumnIndex("schoolName"));
		school.type = cursor.getString(cursor.getColumnIndex("schoolType"));
		school.userId = cursor.getString(cursor.getColumnIndex("userId"));

		return school;
	}
}
