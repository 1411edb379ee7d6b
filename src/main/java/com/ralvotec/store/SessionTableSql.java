/*
 * Builds the CREATE and DROP statements for a per-chat message history table named by the caller.
 * It remembers the last created name in the shared static tableName.
 */
package com.ralvotec.store;

import android.util.Log;

public class SessionTableSql {
    public static String tableName;
    private static final String tag = SessionTableSql.class.getSimpleName();

    /**
     * Each call overwrites tableName, so after two creations it holds only the second name.
     * message_id is UNIQUE NOT NULL, so storing the same message id twice in one table is
     * rejected.
     */
    public static String createTableSql(String chatTableName) {
        Log.d(tag, "--创建表sessionTableName->>" + chatTableName);
        tableName = chatTableName;
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE " + tableName);
        sql.append("( _id INTEGER PRIMARY KEY AUTOINCREMENT, ");
        sql.append("message_id TEXT UNIQUE NOT NULL, ");
        sql.append("sender_id TEXT, ");//发送人通讯ID
        sql.append("sender_name TEXT, ");//发送人名称
        sql.append("sender_schoolid TEXT, ");//发送人所属schoolid
        sql.append("sender_studentid TEXT, ");//发送人所属studentid
        sql.append("receiver_id TEXT, ");//接收者ID
        sql.append("receivers TEXT, ");//接收者列表
        sql.append("create_time INT, ");//发送时间
        sql.append("text_content TEXT, ");//信息内容
        sql.append("text_type INTEGER, ");//信息类型
        sql.append("msg_status TEXT, ");//信息状态
        sql.append("msg_type INTEGER ");
        sql.append(");");
        return sql.toString();
    }

    /**
     * A plain DROP TABLE, so running it for a table that does not exist throws SQLiteException.
     */
    public static String dropTableSql(String tableName){
        StringBuffer sql = new StringBuffer();
        sql.append("DROP TABLE " + tableName);
        return sql.toString();
    }

}
