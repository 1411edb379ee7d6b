/*
 * Keeps one process-wide SchoolOpenHelper tied to one database name and hands out its readable or
 * writable SQLiteDatabase through static methods. getInstance must run first, because getDatabase,
 * getOpenHelper and tableExists all read the helper it creates. The create methods add tables
 * outside the helper's fixed schema, building their SQL with the *TableSql classes.
 */
package com.ralvotec.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.util.DateTimeHelper;
import com.ralvotec.util.DebugTimer;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SchoolDatabase {
	/**
	 * Locale.US keeps the digits ASCII whatever the device locale is. The workers and the screens share it
	 * from several threads, so parse and format take turns.
	 */
	public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US) {
		@Override
		public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
			return super.format(date, toAppendTo, pos);
		}

		@Override
		public synchronized Date parse(String text, ParsePosition pos) {
			return super.parse(text, pos);
		}
	};
	/**
	 * Name the current helper was opened with; getInstance compares against it to decide whether
	 * to reopen.
	 */
	private static String databaseName;
	private static SchoolOpenHelper openHelper;
	private static SchoolDatabase instance = null;

	/**
	 * Throws NullPointerException if getInstance has never run, because openHelper is still null.
	 */
	public static SQLiteDatabase getDatabase(boolean isWritable) {
		return isWritable ? openHelper.getWritableDatabase() : openHelper.getReadableDatabase();
	}

	public static SQLiteOpenHelper getOpenHelper() {
		return openHelper;
	}
	
	/**
	 * Example: getInstance(c, "a") creates the instance, and a second call with "a" returns it. A
	 * call with "b" closes a's helper, and the constructor records "b". The method is
	 * synchronized, so two first callers don't build two helpers.
	 */
	public static synchronized SchoolDatabase getInstance(Context context, String name) {
		if (instance == null) {
			instance = new SchoolDatabase(context, name);
			databaseName = name;
		}else if(!databaseName.equals(name)&&instance!=null){
			openHelper.close();
			instance = new SchoolDatabase(context, name);
		}
		return instance;
	}

	private SchoolDatabase(Context context, String name) {
		databaseName = name;
		openHelper = new SchoolOpenHelper(context, name);
	}


	/**
	 * 创建成长记录表
	 * @param db
     */
	public static void createGrowthRecordTable(SQLiteDatabase db){
		SchoolDatabase dbHelper = ESchoolApplication.dbHelper;
		String tableName = "t_growthRecord";
			StringBuffer sql = new StringBuffer();
			sql.append("CREATE TABLE " + tableName);
			sql.append("( id INTEGER PRIMARY KEY AUTOINCREMENT, ");
			// The statement runs only when t_growthRecord is missing, so repeat calls do nothing.
			// Because msg_id is UNIQUE, inserting the same message id twice is rejected.
			if(!tableExists(tableName)){
				sql.append("msg_id TEXT UNIQUE NOT NULL , ");
				sql.append("student_id TEXT  , ");
				sql.append("type TEXT "  + " NOT NULL, ");
				sql.append("content TEXT "  + " NOT NULL, ");
				sql.append("sender_id TEXT  , ");
				sql.append("date INTEGER ");
				sql.append(");");
				db.execSQL(sql.toString());
			}
	}
	/**
	 * 创建历史消息记录表
	 * @param chatTableName
	 * @param db
	 */
	public static void createSessionTable(String chatTableName,SQLiteDatabase db){
		// There is no existence check here: a plain CREATE TABLE throws SQLiteException if
		// chatTableName already exists, so the caller must check first.
		DebugTimer.recordStart(String.format("create "+ chatTableName + " DB"));
		db.execSQL(SessionTableSql.createTableSql(chatTableName));
		DebugTimer.recordElapsed("UserTable DB");
	}


    /**
	 * 判断表是否存在
     * @param tabName 表名
     * @return 表是否存在
     */
	public static boolean tableExists(String tabName) {
	    boolean result = false;
	    Log.d("ESchoolDatabase", "--1tabName->>" + tabName);
	    if (tabName == null) {
	        return false;
	    }
	    Cursor cursor = null;
	    try {

	        // Counts sqlite_master rows of type table with the trimmed name; a count above zero
	        // means the table exists. It reads through the helper's readable database, and any
	        // exception leaves the result false.
	        String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
	        cursor = getDatabase(false).rawQuery(sql, new String[]{tabName.trim()});
	        if (cursor.moveToNext()) {
	            int count = cursor.getInt(0);
	            if (count > 0) {
	                result = true;
	            }
	        }
	        cursor.close();

	    } catch (Exception e) {
	    }
	    return result;
	}

	public static void close(){
		// Clearing instance makes the next getInstance build a new helper, even for the same name.
		if(instance!=null){
			openHelper.close();
			instance = null;
		}

	}

	public static void createAssessmentTable(SQLiteDatabase db){
		// The name carries today's date as formatted by DateTimeHelper.formatUnderscoreDate, so
		// each day gets its own table, created on that day's first call.
		String tableName = "t_assessment_" + DateTimeHelper.formatUnderscoreDate(new Date());
		SchoolDatabase dbHelper = ESchoolApplication.dbHelper;
		if(!tableExists(tableName)){
			db.execSQL(AssessmentTableSql.createTableSql(tableName));
		}
	}
}
