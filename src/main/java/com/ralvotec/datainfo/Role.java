/*
 * Role with an id, a name and its functions; makeUserRelationalValues writes only the id and name,
 * keyed by user and school, so the function list is left out.
 */
package com.ralvotec.datainfo;

import android.content.ContentValues;

import java.util.ArrayList;

/** 角色 */
public class Role {
	/** 角色ID */
	public int roleId;
	/** 角色名称 */
	public String roleName;
	/** 角色功能集合 */
	public ArrayList<Function> function;
	
	public static ContentValues makeUserRelationalValues(String userId , String schoolId , Role r) {
		ContentValues values = new ContentValues();
		values.put("role_id", r.roleId);
		values.put("role_name", r.roleName);
		values.put("user_id", userId);
		values.put("school_id", schoolId);
		return values;
	}
}
