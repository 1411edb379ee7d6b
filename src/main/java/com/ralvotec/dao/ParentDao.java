/*
 * Binds to the shared SchoolDatabase, opened with the application's database name, and wraps its
 * open helper in a DbHelper. A ParentRowMapper is kept for turning rows into ParentData.
 */
package com.ralvotec.dao;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactsArrayListData.ParentData;
import com.ralvotec.store.SchoolDatabase;

public final class ParentDao {
	private static final RowMapper<ParentData> parentMapper = new ParentRowMapper();
	private DbHelper dbHelper;
	
	public ParentDao(Context context){
		SchoolDatabase.getInstance(context, ESchoolApplication.getDbName());
		SQLiteOpenHelper dbHelper = SchoolDatabase.getOpenHelper();
		this.dbHelper = new DbHelper(dbHelper);
	}
}
