/*
 * Builds a Student from the current cursor row by copying eleven text columns, looked up by name,
 * into its fields; the query must select every one of them.
 */
package com.ralvotec.dao;

import android.database.Cursor;

import com.ralvotec.datainfo.Student;

final class StudentRowMapper implements RowMapper {
	final ChildrenInfoDao owner;
	StudentRowMapper(ChildrenInfoDao childrenListDao) {
		this.owner = childrenListDao;
	}

	@Override
	public final Object mapRow(Cursor cursor) {
		Student student = new Student();
		student.userId = cursor.getString( cursor.getColumnIndex( "userId" ) );
		student.userNick = cursor.getString( cursor.getColumnIndex( "userNick" ) );
		student.schoolId = cursor.getString( cursor.getColumnIndex( "schoolid" ) );
		student.schoolName = cursor.getString( cursor.getColumnIndex( "schoolName" ) );
		student.classId = cursor.getString( cursor.getColumnIndex( "classId" ) );
		student.className = cursor.getString( cursor.getColumnIndex( "className" ) );
		student.userIcon = cursor.getString( cursor.getColumnIndex( "userIcon" ) );
		// The motto column fills personalSignature, so the field and column names differ.
		student.personalSignature = cursor.getString( cursor.getColumnIndex( "motto" ) );
		student.birthday = cursor.getString( cursor.getColumnIndex( "birthday" ) );
		student.relation = cursor.getString( cursor.getColumnIndex( "relation" ) );
		student.parentId = cursor.getString( cursor.getColumnIndex( "parent_id" ) );
		return student;
	}
}
