/*
 * Keeps the schools linked to each user in t_user_school_info, whose columns use camelCase names.
 * Saving creates the table when it is absent, then inserts each school in one transaction unless
 * hasSchool finds the same user and school already stored. loadSchools maps rows through
 * SchoolRowMapper. Two deletes remove either all of a user's links or the link to one school.
 */
package com.ralvotec.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.datainfo.School;
import com.ralvotec.store.SchoolDatabase;

import java.util.List;

/**
 * 对用户关联的学校进行操作
 */
public final class SchoolDao {
	/**
	 * This is an instance field built with this, so each SchoolDao gets its own mapper; it is set
	 * before the constructor body runs.
	 */
	private final RowMapper<School> schoolMapper = new SchoolRowMapper(this);
	private DbHelper dbHelper;
	
	public SchoolDao(Context context){
		SchoolDatabase.getInstance(context, ESchoolApplication.getDbName());
		SQLiteOpenHelper dbHelper = SchoolDatabase.getOpenHelper();
		this.dbHelper = new DbHelper(dbHelper);
	}
	
	/**
	 * Returns how many schools were newly inserted; schools already linked, and inserts that
	 * return -1, add nothing.
	 */
	public int saveSchools(String userId, List<School> schools){
		//数据库是否有学校表存在，没有则建立
		SchoolDatabase ESchoolDatabase = ESchoolApplication.dbHelper;
		if (! ESchoolDatabase.tableExists("t_user_school_info")) {
			SQLiteDatabase db = dbHelper.getDatabase(true);
			// These column names must match the ones SchoolRowMapper reads and the where clauses
			// below.
			db.execSQL("CREATE TABLE t_user_school_info( schoolId TEXT, schoolName  TEXT,schoolType  TEXT, userId TEXT );");
		}
		
		int addCount = 0;
		SQLiteDatabase db = dbHelper.getDatabase(true);
		// Inserts commit together at setTransactionSuccessful; an exception before that leaves
		// them rolled back by endTransaction.
		try {
			//使用事务
			db.beginTransaction();
			
			for (int i = schools.size() - 1; i >= 0; i--) {
				School school = schools.get(i);
				if (! hasSchool(userId, school.schoolId)) {
					long rowId = db.insertWithOnConflict("t_user_school_info", null, School.makeSchoolValues(userId, school)
							, SQLiteDatabase.CONFLICT_IGNORE);
					
					if (-1 == rowId) {
						Log.e("UserSchoolDao", "cann't insert the UserSchool : " + school.schoolId);
					}
					else {
						addCount++;
					}
				}
			}
			
			db.setTransactionSuccessful();
		}
		finally {
			db.endTransaction();
		}
		
		return addCount;			
	}
	
	public List<School> loadSchools(String userId){
		String [] args = {userId};
		return dbHelper.queryList(schoolMapper, "t_user_school_info", "userId = ?", args, "");
	}
	
	/**
	 * Returns false without querying when t_user_school_info does not exist yet, so saveSchools
	 * can call it before the first save.
	 */
	public boolean hasSchool(String userId, String schoolId) {
		boolean exists = false;
		//表是否存在
		SchoolDatabase ESchoolDatabase = ESchoolApplication.dbHelper;
		if (ESchoolDatabase.tableExists("t_user_school_info")) {
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT COUNT(*) FROM ");
			sb.append("t_user_school_info");
			sb.append(" WHERE userId =? AND schoolId =?");
			
			exists = dbHelper.exists(sb.toString(), new String[]{userId, schoolId});
		}
		
		return exists;
	}
	
	public int deleteByUser(String userId) {
		SQLiteDatabase db = dbHelper.getDatabase(true);
		String whereClause = "userId =?";
		return db.delete("t_user_school_info", whereClause.toString(), new String[] {userId});
	}
	
	/**
	 * @param userId 用户id
	 * @param schoolId 学校ID
	 */
	public int deleteUserSchool(String userId, String schoolId) {
		SQLiteDatabase db = dbHelper.getDatabase(true);
		String whereClause = "userId =? AND "+"schoolId =?";
		return db.delete("t_user_school_info", whereClause.toString(),new String[] {userId,schoolId});
	}
}
