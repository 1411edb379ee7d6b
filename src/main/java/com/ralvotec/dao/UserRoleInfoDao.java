/*
 * Stores a user's roles per school in table t_userRoles_info, creating the table on the first
 * insert. It reads the roles back for a user and school through the role row mapper, and deletes
 * them by user or by user and school.
 */
package com.ralvotec.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.datainfo.Role;
import com.ralvotec.store.SchoolDatabase;

import java.util.List;

/**
 * 数据库操作类
 */
public final class UserRoleInfoDao {

	private DbHelper dbHelper;

	private final RowMapper<Role> roleRowMapper = new RoleRowMapper( this );

	public UserRoleInfoDao(Context context) {
		// Sets up the SchoolDatabase singleton with the app's database name before its open helper
		// is read.
		SchoolDatabase.getInstance( context, ESchoolApplication.getDbName() );
		dbHelper = new DbHelper( SchoolDatabase.getOpenHelper() );
	}

	// 删除角色
	public final int deleteByUser(String userId) {
		SQLiteDatabase db = dbHelper.getDatabase( true );
		StringBuilder selector = new StringBuilder( "user_id" ).append( " =?" );
		return db.delete( "t_userRoles_info", selector.toString(), new String[] { userId } );
	}

	// 插入角色
	public final int insertRoles(String userId, String schoolId, List<Role> dataList) {
		// 表不存在就创建表
		if ( !SchoolDatabase.tableExists( "t_userRoles_info" ) ) {
			SQLiteDatabase tempDb = dbHelper.getDatabase( true );
			// role_id is the only NOT NULL column and there is no unique key, so a repeated role
			// adds another row.
			tempDb.execSQL( "CREATE TABLE " + "t_userRoles_info" + "( " + "role_id" + " INTEGER  NOT NULL, "
					+ "role_name" + " TEXT," + "role_desc" + " TEXT, " + "user_id" + " TEXT, "
					+ "school_id" + " TEXT );" );
		}

		int rows = 0; // 插入的行数计数器
		SQLiteDatabase db = dbHelper.getDatabase( true );
		try {
			db.beginTransaction();
			// Walks the list from last to first, so rows go in in reverse order; an empty list
			// commits nothing and returns 0.
			for (int i = dataList.size() - 1; i >= 0; i--) {
				Role item = dataList.get( i );
				// 插入记录
				if ( -1 == db.insertWithOnConflict(
						"t_userRoles_info",
						null,
						Role.makeUserRelationalValues( userId, schoolId, item ),
						SQLiteDatabase.CONFLICT_IGNORE ) ) {
					// The roleId of the rejected item is logged, and the count leaves it out.
					Log.e( UserRoleInfoDao.class.getSimpleName(), "cann't insert the UserRoleInfo : " + item.roleId );
					continue; // 插入失败则跳过
				}
				rows++; // 成功插入
			}
			// Reached only if no exception was thrown; otherwise endTransaction rolls back every
			// row of this call.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

		return rows;
	}

	// 查询角色信息
	public final List<Role> queryRoles(String userId, String schoolId) {
		// Filters on user_id and school_id, both bound as arguments; DbHelper.queryList maps each
		// row through roleRowMapper.
		return dbHelper.queryList(
								  roleRowMapper, "t_userRoles_info",
								  "user_id" + " = ? and " + "school_id" + " = ?",
								  new String[] { userId, schoolId }, "" );
	}
	
	/**
	 * Removes only this user's rows for this school and returns how many were deleted.
	 */
	public final int deleteByUserAndSchool(String userId, String schoolId) {
		SQLiteDatabase db = dbHelper.getDatabase(true);
		StringBuilder selector = new StringBuilder("user_id").append(" =? AND ")
				.append("school_id").append(" =?");
		return db.delete("t_userRoles_info", selector.toString()
				, new String[] {userId, schoolId});
	}

}
