/*
 * Stores the functions of a user's role in one school in table t_userRoles_function_info, creating
 * the table on the first insert, and deletes those rows by user or by user and school. Inserts run
 * in one transaction and return how many rows went in.
 */
package com.ralvotec.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.datainfo.Function;
import com.ralvotec.store.SchoolDatabase;

import java.util.List;

/**
 * 数据库操作类
 */
public final class UserRoleFunctionDao {

	private DbHelper dbHelper;

	private final RowMapper<Function> functionRowMapper = new FunctionRowMapper( this );

	public UserRoleFunctionDao(Context context) {
		// Sets up the SchoolDatabase singleton with the app's database name before its open helper
		// is read.
		SchoolDatabase.getInstance( context, ESchoolApplication.getDbName() );
		dbHelper = new DbHelper( SchoolDatabase.getOpenHelper() );
	}

	// 删除用户的功能
	public final int deleteByUser(String userId) {
		SQLiteDatabase db = dbHelper.getDatabase( true );
		StringBuilder selector = new StringBuilder( "user_id" ).append( " =?" );
		// Returns the number of rows removed, which is 0 when the user has none.
		return db.delete( "t_userRoles_function_info", selector.toString(), new String[] { userId } );
	}

	public final int deleteByUserAndSchool(String userId, String schoolId) {
		SQLiteDatabase db = dbHelper.getDatabase( true );
		StringBuilder selector = new StringBuilder( "user_id" ).append( " =? AND " ).append( "school_id" )
				.append( " =?" );
		return db.delete( "t_userRoles_function_info", selector.toString(), new String[] { userId, schoolId } );
	}

	// 插入功能
	public final int insertFunctions(String userId, String schoolId, int roleId, List<Function> dataList) {
		// 表不存在就创建表
		if ( !SchoolDatabase.tableExists( "t_userRoles_function_info" ) ) {
			SQLiteDatabase tempDb = dbHelper.getDatabase( true );
			// The table has no unique key, so inserting the same function twice stores two rows.
			tempDb.execSQL( "CREATE TABLE " + "t_userRoles_function_info" + "( " + "function_id" + " TEXT  NOT NULL, "
					+ "function_name" + " TEXT ," + "function_desc" + " TEXT, " + "user_id" + " TEXT, "
					+ "school_id" + " TEXT, " + "role_id" + " INTEGER );" );
		}

		int rows = 0; // 插入的行数计数器
		SQLiteDatabase db = dbHelper.getDatabase( true );
		try {
			db.beginTransaction();
			// Walks the list from last to first, so rows go in in reverse order; an empty list
			// commits nothing and returns 0.
			for (int i = dataList.size() - 1; i >= 0; i--) {
				Function item = dataList.get( i );
				// 插入记录
				if ( -1 == db.insertWithOnConflict(
						"t_userRoles_function_info",
						null,
						Function.makeUserRoleFunctionValues( userId, schoolId, roleId, item ),
						SQLiteDatabase.CONFLICT_IGNORE ) ) {
					// A failed row is logged by its function id and skipped; it does not abort the
					// transaction or add to the count.
					Log.e( UserRoleFunctionDao.class.getSimpleName(), "cann't insert the UserRoleFunction : " + item.functionId );
					continue;
				}
				rows++; // 成功插入
			}
			// Reached only if no exception was thrown; otherwise endTransaction in the finally
			// block rolls back every row of this call.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return rows;
	}
}
