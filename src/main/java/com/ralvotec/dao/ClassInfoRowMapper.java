/*
 * Builds a ClassInfo from one t_class_info row. It reads the class ID and name, the grade from
 * calss_grade, the contact's role in the class from class_type, and the owning contact and school
 * IDs.
 */
package com.ralvotec.dao;

import android.database.Cursor;

import com.ralvotec.datainfo.ClassInfo;

final class ClassInfoRowMapper implements RowMapper {

	@Override
	public final Object mapRow(Cursor cursor) {
		
		ClassInfo classInfo = new ClassInfo();
		classInfo.classId = cursor.getString(cursor.getColumnIndex("class_id"));
		classInfo.className = cursor.getString(cursor.getColumnIndex("class_name"));
        classInfo.grade = cursor.getInt(cursor.getColumnIndex("calss_grade"));
        classInfo.classUserType = cursor.getInt(cursor.getColumnIndex("class_type"));
		classInfo.userId = cursor.getString(cursor.getColumnIndex("contact_id"));
		classInfo.schoolId = cursor.getString(cursor.getColumnIndex("school_id"));
		
		return classInfo;
	}
}
