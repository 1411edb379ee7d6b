/*
 * Reads the calss_grade column of a row and returns it as a boxed Integer.
 */
package com.ralvotec.dao;

import android.database.Cursor;

final class GradeRowMapper implements RowMapper {

	@Override
	public final Object mapRow(Cursor cursor) {
		return  cursor.getInt(cursor.getColumnIndex("calss_grade"));
	}
}
