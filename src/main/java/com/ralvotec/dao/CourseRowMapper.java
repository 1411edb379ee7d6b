/*
 * Builds a Course from one row, reading course_id, course_name, school_id and class_id by name, so
 * the query feeding it must select all four.
 */
package com.ralvotec.dao;

import android.database.Cursor;

import com.ralvotec.data.Course;

final class CourseRowMapper implements RowMapper {

	@Override
	public final Object mapRow(Cursor cursor) {
		
		Course course = new Course();
		course.setCourseId(cursor.getString(cursor.getColumnIndex("course_id")));
		course.setCourseName(cursor.getString(cursor.getColumnIndex("course_name")));

        course.setSchoolId(cursor.getString(cursor.getColumnIndex("school_id")));
        course.setClassID(cursor.getString(cursor.getColumnIndex("class_id")));

		return course;
	}
}
