/*
 * Function entry with an id and a name; makeUserRoleFunctionValues flattens it, together with the
 * owning user, school and role, into ContentValues for one row.
 */
package com.ralvotec.datainfo;

import android.content.ContentValues;

/** 功能 */
public class Function {
	/** 功能ID */
	public String functionId;
	/** 功能名称 */
	public String functionName;
	
	public static ContentValues makeUserRoleFunctionValues(String userId , String schoolId , int roleId,Function function) {
		ContentValues values = new ContentValues();
		values.put("function_id", function.functionId);
		values.put("function_name", function.functionName);
		values.put("user_id", userId);
		values.put("school_id", schoolId);
		values.put("role_id", roleId);
		
		return values;
	}
}
