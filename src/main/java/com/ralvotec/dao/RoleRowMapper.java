/*
 * Builds a Role from one row, reading role_id as an int and role_name as text; it keeps the
 * UserRoleInfoDao passed at construction.
 */
package com.ralvotec.dao;

import android.database.Cursor;

import com.ralvotec.datainfo.Role;

final class RoleRowMapper implements RowMapper {
	final UserRoleInfoDao dao;

	RoleRowMapper(UserRoleInfoDao dao){
		this.dao = dao;
	}
	
	@Override
	public final Object mapRow(Cursor cursor) {
		Role role = new Role();
		role.roleId = cursor.getInt(cursor.getColumnIndex("role_id"));
		role.roleName = cursor.getString(cursor.getColumnIndex("role_name"));
		
		return role;
	}
}
