/*
 * Manages t_contact and wipes the locally stored account tables, using a DbHelper built on the
 * shared SchoolDatabase open helper. saveContacts creates t_contact when it is absent and adds
 * contacts in one transaction through insertContact, which skips IDs already stored. Loaders map
 * rows to UserInfo or ContactViewData. clearAllTables deletes from six related tables.
 */
package com.ralvotec.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.store.SchoolDatabase;

import java.util.List;

/**
 * 对联系人表的操作
 */
public final class ContactDao {
	private static final RowMapper<UserInfo> userInfoMapper = new UserInfoRowMapper();
	private static final RowMapper<ContactViewData> contactViewMapper = new ContactViewRowMapper();
	private DbHelper dbHelper;
	
	public ContactDao(Context context){
		SchoolDatabase.getInstance(context, ESchoolApplication.getDbName());
		SQLiteOpenHelper dbHelper = SchoolDatabase.getOpenHelper();
		this.dbHelper = new DbHelper(dbHelper);
	}
	
	public int deleteContact(String contactId) {
		SQLiteDatabase db = dbHelper.getDatabase(true);
		String whereClause = "contact_id =? ";
		// Returns the number of rows deleted for this contact_id.
		return db.delete("t_contact", whereClause.toString(), new String[] {contactId});
	}
	public static int getDefaultVersion() {
		return 0;
	}
	
	public int updateContact(String contactId, ContentValues values) {
		// Delegates to DbHelper.updateById, with contact_id as the key column.
		return dbHelper.updateById("contact_id", "t_contact", contactId, values);
	}

    public int saveContacts(List<UserInfo> userList) {
        //联系人表不存在时，建立联系人表
        SchoolDatabase ESchoolDatabase = ESchoolApplication.dbHelper;
        if (! ESchoolDatabase.tableExists("t_contact")) {
            SQLiteDatabase db = dbHelper.getDatabase(true);
            // contact_name is declared NOT NULL, so an insert without a contact_name value is
            // rejected: insert returns -1 and the contact is logged below.
            db.execSQL("CREATE TABLE t_contact( _id INTEGER AUTO_INCREMENT, contact_id TEXT, user_account TEXT , contact_name TEXT NOT NULL, contact_first_letter TEXT, contact_type INT, contact_avatar TEXT, contact_mobile TEXT, contact_birthday INTEGER, parent_nick TEXT, contact_state INT, created_date INTEGER, update_date INTEGER, user_email TEXT, user_terminal TEXT, motto TEXT, introduce TEXT );");
        }

        int addCount = 0;
        SQLiteDatabase db = dbHelper.getDatabase(true);
        // All inserts commit together at setTransactionSuccessful; an exception before that rolls
        // them back when endTransaction runs in finally.
        try {
            //使用事务
            db.beginTransaction();

            for (int i = userList.size() - 1; i >= 0; i--) {
                UserInfo userInfo = userList.get(i);

                // insertContact returns 0 for a contact already stored, so such contacts also
                // count toward addCount. Only a failed insert, which returns -1, is left out.
                long rowId = insertContact(userInfo);

                if (-1 == rowId) {
                    Log.e("ESchoolContactDao", "cann't insert the contact : " + userInfo.toString());
                } else {
                    addCount++;
                }
            }

            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }

        return addCount;
    }
	/**
	 * Returns 0 without writing when the contact_id is already present. Otherwise it returns the
	 * new row id from SQLiteDatabase.insert, or -1 on error.
	 */
	public long insertContact(UserInfo userInfo) {
		String userId = userInfo.userId;
		// 判断是否数据已经存在
		String sql = "SELECT COUNT(*) FROM " + "t_contact" + " WHERE contact_id =? ";
		boolean exists = dbHelper.exists(sql, new String[]{userId});

		long rowId = 0;
		if (! exists) {
			SQLiteDatabase db = dbHelper.getDatabase(true);
			rowId = db.insert("t_contact", null, UserInfo.makeContactValues(userInfo));
		}
		
		return rowId;
	}

	/*------------------------------------下面是DELETE接口-----------------------------------------*/
	/**
	 * 清除所有的表
	 */
	public void clearAllTables() {
		// Returns quietly when either this DAO's helper or the application-wide SchoolDatabase is
		// missing, since tableExists below is called on the latter.
		if ( dbHelper == null || ESchoolApplication.dbHelper == null) {
			return;
		}
		
		// 清除联系表
		SchoolDatabase ESchoolDatabase = ESchoolApplication.dbHelper;
		// Each table is touched only when tableExists reports it, so a table that was never
		// created is skipped instead of making delete throw.
		if (ESchoolDatabase.tableExists("t_contact")) {
			String whereClause = "";
			dbHelper.getDatabase(true).delete("t_contact", whereClause, null);
		}
		
		// 清除班级表
		ESchoolDatabase = ESchoolApplication.dbHelper;
		if (ESchoolDatabase.tableExists("t_class_info")) {
			String whereClause = "";
			dbHelper.getDatabase(true).delete("t_class_info", whereClause, null);
		}
		
		// 清除用户功能表
		ESchoolDatabase = ESchoolApplication.dbHelper;
		if (ESchoolDatabase.tableExists("t_userRoles_function_info")) {
			String whereClause = "";
			dbHelper.getDatabase(true).delete("t_userRoles_function_info", whereClause, null);
		}
		
		// 清除用户角色表
		ESchoolDatabase = ESchoolApplication.dbHelper;
		if (ESchoolDatabase.tableExists("t_userRoles_info")) {
			String whereClause = "";
			dbHelper.getDatabase(true).delete("t_userRoles_info", whereClause, null);
		}
		
		// 清除学生家长关联表
		ESchoolDatabase = ESchoolApplication.dbHelper;
		if (ESchoolDatabase.tableExists("t_user_children_info")) {
			String whereClause = "";
			dbHelper.getDatabase(true).delete("t_user_children_info", whereClause, null);
		}
		
		// 清除用户学校关联表
		ESchoolDatabase = ESchoolApplication.dbHelper;
		if (ESchoolDatabase.tableExists("t_user_school_info")) {
			String whereClause = "";
			dbHelper.getDatabase(true).delete("t_user_school_info", whereClause, null);
		}
	}

	/*------------------------------------下面是查询接口-----------------------------------------*/
    public UserInfo loadContact(String contactId) {
        // Passes null as the column list to read every column, and the limit "1" to fetch at most
        // one row.
        return dbHelper.queryFirst(userInfoMapper, "t_contact", null, "contact_id = ?",
            new String[]{contactId}, "", "1");
    }

    public List<ContactViewData> loadContactViews() {
        StringBuilder sb = new StringBuilder();
        // Excludes the signed-in user by binding the ID from ESchoolApplication.getUserInfo(), and
        // keeps only contacts whose contact_type is one of the listed codes.
        String userID = ESchoolApplication.getUserInfo().userId;
        sb.append("select * from t_contact where contact_type in ('1','7','8','5','6')  and contact_id != ?");
        return dbHelper.rawQueryList(sb.toString(), contactViewMapper, new String[]{userID});
    }
	public ContactViewData loadContactView(String contactId) {
		// These six columns are exactly the ones ContactViewRowMapper reads, so a column added to
		// the mapper must also be added here.
		String [] columns = new String[]{"contact_id", "contact_name", "contact_type", "contact_first_letter"
			, "contact_avatar", "user_terminal"};

		return dbHelper.queryFirst(contactViewMapper, "t_contact", columns, "contact_id = ?"
			, new String[]{contactId}, "", "1");
	}
}
