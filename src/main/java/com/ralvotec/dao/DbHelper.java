/*
 * Thin wrapper over an SQLiteOpenHelper shared by the DAOs. Each call fetches a readable or
 * writable SQLiteDatabase from the helper and runs one statement; query methods close their cursor
 * in a finally block. Query methods hand every row to a RowMapper and collect the results, while
 * exists reads the first column of a COUNT query. The class holds no cursor or transaction state
 * of its own, so a caller that needs a transaction must open it on the database returned by
 * getDatabase(true).
 */
package com.ralvotec.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class DbHelper {
    /**
     * The log tag is the string SQLiteDatabase, not this class's name.
     */
    private static final String TAG = SQLiteDatabase.class.getSimpleName();

    protected SQLiteOpenHelper openHelper;

    protected String primaryKey = "_id";

    public DbHelper(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }


    /** Counts rows returned by a query */
    public final int count(String sql) {
        int n = 0;
        SQLiteDatabase db = getDatabase(false);
        Cursor cursor = db.rawQuery(sql, null);
        try {
            // Counts by stepping through the cursor, so the cost grows with the result size; an
            // empty result gives 0.
            while (cursor.moveToNext()) {
                n++;
            }
        } finally {
            cursor.close();
        }
        return n;
    }

    /** Removes the rows whose given column equals the given id */
    public final int deleteWhere(String table, String whereClause, String id) {
        // whereClause is a bare column name with =? appended, so group_chat_contact_id becomes
        // group_chat_contact_id=? with id bound as its value.
        String where = new StringBuilder().append(whereClause).append("=?").toString();
        return getDatabase(true).delete(table, where, new String[] { id });
    }

    /**
     * Updates the rows whose primary key column equals the given id and
     * returns the number of rows affected.
     */
    public final int updateById(String primaryKey, String tableName,
                                String bean, ContentValues values) {
        // The where clause uses the primaryKey parameter, which hides the field. For example,
        // updateById("session_id", ...) builds session_id=? and binds bean as the value.
        String where = new StringBuilder().append(primaryKey).append("=?").toString();

        Log.d(TAG, "--->>4正在更新数据库");
        Log.d(TAG, "--table->>" + tableName);
        Log.d(TAG, "--values->>" + values);
        Log.d(TAG, "--id->>" + bean);
        Log.d(TAG, "--mPrimaryKey->>" + primaryKey);
        // Returns the number of rows changed, or 0 when none matched.
        int b = getDatabase(true).update(tableName, values, where, new String[]{bean});
        Log.d(TAG, "--b->>" + b);
        return b;
    }

    public final int updateWhere(String whereClause, String whereClause2, String tableName,
                                 String bean, String bean2, ContentValues values) {
        // Builds "a=? and b =? " from the two column names, binding bean to the first and bean2 to
        // the second.
        String where = new StringBuilder().append(whereClause).append("=? and ")
                .append(whereClause2).append(" =? ").toString();
        return getDatabase(true).update(tableName, values, where, new String[]{bean,bean2});
    }

    public final SQLiteDatabase getDatabase(boolean writable) {
        if (writable) {
            // getWritableDatabase may create or upgrade the database on first use, and
            // getReadableDatabase usually returns the same writable object.
            return openHelper.getWritableDatabase();
        } else {
            return openHelper.getReadableDatabase();
        }
    }

    public final int updateWhereAnd(String whereClause, String whereClause2, String tableName,
                              String bean, String bean2, ContentValues values) {
        String where = new StringBuilder().append(whereClause).append("=? AND ").append(whereClause2).append("=?").toString();
        return getDatabase(true).update(tableName, values, where, new String[]{bean,bean2});
    }

    /** Gets the first element returned by a query, or null if no elements returned. */
    public final <T> T queryFirst(RowMapper<T> mapper, String table, String[] columns,
                                  String selection, String[] selectionArgs,
                                  String orderBy, String limit) {
        SQLiteDatabase db = getDatabase(false);
        T result = null;
        Cursor cursor = db.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
        try {
            // Only the first row is mapped, so callers pass a limit such as "1"; an empty result
            // leaves null.
            if (cursor.moveToFirst()) {
                cursor.getCount();
                result = mapper.mapRow(cursor);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Executes the query and calls the given mapper for each record returned,
     * returning the mapped records.
     */
    public final <T> List<T> queryList(RowMapper<T> mapper, String table, String selection,
                                       String[] selectionArgs, String orderBy) {
        List<T> answer = new ArrayList<T>();
        SQLiteDatabase db = getDatabase(false);
        // Fetches all columns; an empty or null orderBy leaves the row order to SQLite.
        Cursor cursor = db.query(table, null, selection, selectionArgs,
                null, null, orderBy, null);
        try {
            while (cursor.moveToNext()) {
                T object = mapper.mapRow(cursor);
                answer.add(object);
            }
        } finally {
            cursor.close();
        }
        return answer;

    }

    /**
     * Execute a raw SQL query.
     *
     */
    public final <T> List<T> rawQueryList(String sql, RowMapper<T> mapper, String[] selectionArgs) {
        List<T> answer = new ArrayList<T>();
        SQLiteDatabase db = getDatabase(false);
        // selectionArgs fill the ? placeholders of sql in order; null means the statement has
        // none.
        Cursor cursor = db.rawQuery(sql, selectionArgs);

        try {
            while (cursor.moveToNext()) {
                T object = mapper.mapRow(cursor);
                answer.add(object);
            }
        } finally {
            cursor.close();
        }
        return answer;
    }

    /** Tests whether the given count query returns a positive value */
    public final boolean exists(String sql, String[] selectionArgs) {
        boolean yesORno = false;
        SQLiteDatabase db = getDatabase(false);
        Cursor cursor = db.rawQuery(sql, selectionArgs);

        try {
            // Expects a COUNT(*) style query: returns true when its first column is above zero,
            // and false when it is zero or no row comes back.
            if (cursor.moveToFirst())
                yesORno = cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
        return yesORno;
    }

}
