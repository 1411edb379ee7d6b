/*
 * Opens the school database at schema version 7 through SQLiteOpenHelper. A new file gets the four
 * base tables in onCreate. An older file goes through onUpgrade, which picks one branch per exact
 * (oldVersion, newVersion) pair and runs the private step methods in version order. The last step,
 * resetDatabase, drops the cached contact, message, class and chat tables, rebuilds the base ones
 * and sets a flag on ESchoolApplication. Android runs onCreate and onUpgrade inside one
 * transaction, so a step that throws rolls the whole upgrade back and the stored version stays
 * unchanged.
 */
package com.ralvotec.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.chat.ReceiverType;

import java.util.HashMap;

final class SchoolOpenHelper extends SQLiteOpenHelper {
    public SchoolOpenHelper(Context context, String name) {
        // 7 is the schema version: a file at a lower version triggers onUpgrade, and a missing
        // file triggers onCreate. The null factory selects the default cursor.
        super(context, name, null, 7);
    }

    private static void resetDatabase(SQLiteDatabase db) {
        // Keyed by table name because sqlite_master also lists indexes and triggers under their
        // table's tbl_name, and each table must be dropped only once.
        HashMap<String, String> tables = new HashMap<String, String>();
        Cursor temp = db.rawQuery("select * from sqlite_master", null);
        if (temp != null) {
            while (temp.moveToNext()) {
                String tableName = temp.getString(temp.getColumnIndex("tbl_name"));
                tables.put(tableName, tableName);
            }
            temp.close();
        }

        // All names are read and the cursor is closed before any DROP runs. Tables on the list or
        // with the chat_ or GroupChatMember_ prefix are dropped, and all others are kept.
        for (String key : tables.keySet()) {
            String tableName = tables.get(key);
            if (tableName.equals("t_user_children_info") || tableName.equals("t_contact")
                    || tableName.equals("tmsg_manage") || tableName.equals("t_class_info")
                    || tableName.equals("t_userRoles_info")
                    || tableName.equals("t_userRoles_function_info")
                    || tableName.startsWith("chat_")
                    || tableName.startsWith("GroupChatMember_")) {
                String temp2 = "DROP TABLE " + tableName;
                db.execSQL(temp2);
            }
        }
        Log.d("ESchoolDatabase", "Create Database.");
        // Recreates the base tables with the same columns as onCreate. The two must stay in step,
        // or a reset and a fresh install end with different schemas. chat_ and GroupChatMember_
        // tables are not recreated here.
        db
                .execSQL("CREATE TABLE tmsg_manage( mes_local_id INTEGER AUTO_INCREMENT, session_id TEXT NOT NULL, text TEXT, head_pic TEXT, type INT, unread_num INT, sender TEXT, notice_title TEXT, created_date INT, last_chat_date INT, receiver_type TEXT, state INT, targetId TEXT );");

        db
                .execSQL("CREATE TABLE t_contact( _id INTEGER AUTO_INCREMENT, contact_id TEXT, user_account TEXT , contact_name TEXT NOT NULL, contact_first_letter TEXT, contact_type INT, contact_avatar TEXT, contact_mobile TEXT, contact_birthday INTEGER, parent_nick TEXT, contact_state INT, created_date INTEGER, update_date INTEGER, user_email TEXT, user_terminal TEXT, motto TEXT, introduce TEXT );");

        db.execSQL(ClassInfoTableSql.createTableSql());
        db.execSQL(ChildrenInfoTableSql.createTableSql());

        // Runs only after the rebuild, so a throw earlier leaves the flag unset.
        ESchoolApplication.setDbUpgradeFrom6To7(true);
    }

    private static boolean tableExists(SQLiteDatabase db, String tableName) {
        if (tableName == null) {
            return false;
        }
        Cursor cursor = null;

        try {
            // Any row returned means the table exists. A query error is logged and reported as
            // missing. The finally block closes the cursor on every path, including the early
            // return.
            cursor = db.query("sqlite_master", new String[]{"name"}, "type='table' and name=? ", new String[]{tableName}, null, null, null);
            if (cursor.moveToNext()) {
                return true;
            }
        } catch (Exception e) {
            Log.e("ESchoolDatabase", "check table is exist error.", e);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;

    }

    private static void resetMessageStates(SQLiteDatabase db) {
        // Needs the receiver_type column, which upgradeContactAndMessageColumns adds for files
        // older than version 4.
        db.execSQL("UPDATE tmsg_manage SET state=? WHERE receiver_type=?",
                new String[]{String.valueOf(0), ReceiverType.classRoom.getType()});
    }

    private static void addBirthdayColumn(SQLiteDatabase db) {
        try {
            // The catch lets the upgrade continue when this ALTER fails, for instance when
            // birthday already exists; the error is only logged.
            String alterTableVer = "ALTER TABLE t_user_children_info ADD COLUMN birthday TEXT ";
            db.execSQL(alterTableVer);
        } catch (Exception e) {
            Log.e("ESchoolDatabase", "alter table t_user_children_info error.", e);
        }
    }

    private static void upgradeContactAndMessageColumns(SQLiteDatabase db) {
        // Unlike addBirthdayColumn, nothing here is caught: an ALTER on an existing column, or on
        // a missing table, throws and rolls the upgrade back.
        String temp;
        temp = "ALTER TABLE t_contact ADD COLUMN user_email TEXT ";
        db.execSQL(temp);

        temp = "ALTER TABLE tmsg_manage ADD COLUMN receiver_type TEXT ";
        db.execSQL(temp);

        // Fills receiver_type with "other" on every existing row, which would otherwise hold NULL.
        temp = "UPDATE tmsg_manage SET receiver_type=?";
        db.execSQL(temp, new String[]{"other"});

        temp = "ALTER TABLE t_class_info ADD COLUMN calss_grade INTEGER ";
        db.execSQL(temp);

        temp = "ALTER TABLE t_class_info ADD COLUMN class_type INEGER ";
        db.execSQL(temp);

        // Remaps duty_type 0 to 5, then 1 to 6. The new values never match the second WHERE, so a
        // row starting at 0 ends at 5, not 6, and no row moves twice.
        temp = "UPDATE t_contact_relational SET duty_type=? WHERE duty_type=?";
        db.execSQL(temp, new String[]{"5", "0"});

        temp = "UPDATE t_contact_relational SET duty_type=? WHERE duty_type=?";
        db.execSQL(temp, new String[]{"6", "1"});
    }

    private static void addUserTerminalColumn(SQLiteDatabase db) {
        // When t_contact is missing, the step does nothing and logs nothing. Otherwise every
        // existing row gets user_terminal "03".
        boolean tabExist = tableExists(db, "t_contact");
        if (tabExist) {
            String temp = "ALTER TABLE t_contact ADD COLUMN user_terminal TEXT ";
            db.execSQL(temp);
            temp = "UPDATE t_contact SET user_terminal=?";
            db.execSQL(temp, new String[]{"03"});
            Log.i("ESchoolDatabase", "Upgrade Database version from : 2 to 3 succesful.");
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Log.d("ESchoolDatabase", "Create Database.");
        // Builds the version 7 schema directly, with receiver_type, state, user_email,
        // user_terminal, calss_grade, class_type and birthday already present, so a new install
        // needs no upgrade step.
        db
                .execSQL("CREATE TABLE tmsg_manage"
                        + "( mes_local_id INTEGER AUTO_INCREMENT, "
                        + "session_id TEXT NOT NULL, text TEXT, head_pic TEXT, type INT, unread_num INT, "
                        + "sender TEXT, notice_title TEXT, created_date INT, last_chat_date INT, receiver_type TEXT, state INT, targetId TEXT );");
        db
                .execSQL("CREATE TABLE t_contact"
                        + "( _id INTEGER AUTO_INCREMENT, "
                        + "contact_id TEXT, "
                        + "user_account TEXT , "
                        + "contact_name TEXT NOT NULL, "
                        + "contact_first_letter TEXT, "
                        + "contact_type INT, "
                        + "contact_avatar TEXT, "
                        + "contact_mobile TEXT, "
                        + "contact_birthday INTEGER, "
                        + "parent_nick TEXT, "
                        + "contact_state INT, "
                        + "created_date INTEGER, "
                        + "update_date INTEGER, "
                        + "user_email TEXT, "
                        + "user_terminal TEXT, "
                        + "motto TEXT, "
                        + "introduce TEXT );");

        //创建班级信息表
        db.execSQL(ClassInfoTableSql.createTableSql());

        //用户绑定的小孩
        db.execSQL(ChildrenInfoTableSql.createTableSql());
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        Log.d("ESchoolDatabase", "Open Database.");
        super.onOpen(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the listed pairs match. Example: 4 to 7 runs addBirthdayColumn, then
        // resetMessageStates, then resetDatabase. Any other pair, such as 1 to 7, matches no
        // branch and leaves the schema as it was, while the stored version still advances.
        Log.d("ESchoolDatabase", "Upgrade Database version from : " + oldVersion + " to " + newVersion);
        //2-3
        if (oldVersion == 2 && newVersion == 3) {
            addUserTerminalColumn(db);
        }
        // 2-4
        else if (oldVersion == 2 && newVersion == 4) {
            addUserTerminalColumn(db);
            upgradeContactAndMessageColumns(db);
        }
        // 2-5
        else if (oldVersion == 2 && newVersion == 5) {
            addUserTerminalColumn(db);
            upgradeContactAndMessageColumns(db);
            addBirthdayColumn(db);
        }
        // 2-6
        else if (oldVersion == 2 && newVersion == 6) {
            addUserTerminalColumn(db);
            upgradeContactAndMessageColumns(db);
            addBirthdayColumn(db);
            resetMessageStates(db);
        }
        // 2-7
        else if (oldVersion == 2 && newVersion == 7) {
            // Order matters here: receiver_type is added before resetMessageStates filters on it,
            // and resetDatabase runs last so it rebuilds the tables the earlier steps altered.
            addUserTerminalColumn(db);
            upgradeContactAndMessageColumns(db);
            addBirthdayColumn(db);
            resetMessageStates(db);
            resetDatabase(db);
        }
        // 3-4
        else if (oldVersion == 3 && newVersion == 4) {
            upgradeContactAndMessageColumns(db);
        }
        // 3-5
        else if (oldVersion == 3 && newVersion == 5) {
            upgradeContactAndMessageColumns(db);
            addBirthdayColumn(db);
        }
        // 3-6
        else if (oldVersion == 3 && newVersion == 6) {
            upgradeContactAndMessageColumns(db);
            addBirthdayColumn(db);
            resetMessageStates(db);
        }
        // 3-7
        else if (oldVersion == 3 && newVersion == 7) {
            upgradeContactAndMessageColumns(db);
            addBirthdayColumn(db);
            resetMessageStates(db);
            resetDatabase(db);
        }
        // 4-5
        else if (oldVersion == 4 && newVersion == 5) {
            addBirthdayColumn(db);
        }
        // 4-6
        else if (oldVersion == 4 && newVersion == 6) {
            addBirthdayColumn(db);
            resetMessageStates(db);
        }
        // 4-7
        else if (oldVersion == 4 && newVersion == 7) {
            addBirthdayColumn(db);
            resetMessageStates(db);
            resetDatabase(db);
        }
        // 5-6
        else if (oldVersion == 5 && newVersion == 6) {
            resetMessageStates(db);
        }
        // 5-7
        else if (oldVersion == 5 && newVersion == 7) {
            resetMessageStates(db);
            resetDatabase(db);
        }
        // 6-7
        else if (oldVersion == 6 && newVersion == 7) {
            // From version 6, only the reset remains, since the earlier columns already exist.
            resetDatabase(db);
        }
    }
}
