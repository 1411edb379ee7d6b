/*
 * Manages per-group contact tables whose names callers pass in, where contacts are inserted in one
 * transaction, listed, or removed by contact id. The work is done by static methods over a static
 * DbHelper that only the constructor assigns, so an instance must be created before any of them is
 * called. Each new instance replaces the shared helper.
 */
package com.ralvotec.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.store.GroupChatContactTableSql;
import com.ralvotec.store.SchoolDatabase;

import java.util.List;

public final class GroupChatContactDao {
    private static final RowMapper<ContactViewData> contactMapper = new ContactViewMapper();

    private static DbHelper sqlHelper;

    public GroupChatContactDao(Context context) {
        SchoolDatabase.getInstance(context, ESchoolApplication.getDbName());
        sqlHelper = new DbHelper(SchoolDatabase.getOpenHelper());
    }

    public static int removeContact(String table, String msgID) {
        return sqlHelper.deleteWhere(table, "group_chat_contact_id", msgID);
    }

    public static int insertContacts(String table, List<ContactViewData> contacts) {

        SchoolDatabase dbHelper = ESchoolApplication.dbHelper;
        boolean tabelExists = SchoolDatabase.tableExists(table);
        // A missing table is created here, so inserting into a new group needs no prior
        // createTable call.
        if (!tabelExists) { sqlHelper.getDatabase(true).execSQL(GroupChatContactTableSql.createTableSql(table));}

        int ret = 0;

        SQLiteDatabase db = sqlHelper.getDatabase(true);

        try {
            db.beginTransaction();
            for (int i = contacts.size() - 1; i >= 0; i--) {
                ContactViewData contact = contacts.get(i);
                // Under CONFLICT_IGNORE a constraint clash returns -1 and is logged instead of
                // counted, and the transaction still commits.
                if (-1 != db.insertWithOnConflict(table, null, contact.makeGroupChatMemberValue(), SQLiteDatabase.CONFLICT_IGNORE)) {
                    ret++;
                } else {
                    Log.e("ESchoolDatabase", "cann't insert the contact : " + contact.userID);
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return ret;
    }

    public static List<ContactViewData> getContacts(String table) {
        SchoolDatabase dbHelper = ESchoolApplication.dbHelper;
        boolean tableExists = SchoolDatabase.tableExists(table);
        if (tableExists) {
            return sqlHelper.queryList(contactMapper,table,null,null,"");
        }
        // Returns null rather than an empty list when the table does not exist.
        return null;
    }

    public static void createTable(SQLiteDatabase db, String table) {
        // Runs on the database passed in rather than the static helper, so it can be used before
        // any instance exists.
        db.execSQL(GroupChatContactTableSql.createTableSql(table));
        Log.d("ESchoolDatabase", "create table : " + table + " successful.");
    }
}
