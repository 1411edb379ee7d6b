/*
 * Turns the current cursor row into a Function, reading function_id and function_name by column
 * name, so the query must select both columns.
 */
package com.ralvotec.dao;

import android.database.Cursor;

import com.ralvotec.datainfo.Function;

final class FunctionRowMapper implements RowMapper {

	final UserRoleFunctionDao owner;

	FunctionRowMapper(UserRoleFunctionDao userRoleFunctionDao) {
		this.owner = userRoleFunctionDao;
	}

	@Override
	public final Object mapRow(Cursor cursor) {
		Function functionInfo = new Function();
		functionInfo.functionId = cursor.getString( cursor.getColumnIndex( "function_id" ) );
		functionInfo.functionName = cursor.getString( cursor.getColumnIndex( "function_name" ) );

		return functionInfo;
	}
}
