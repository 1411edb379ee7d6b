/*
 * Builds a CREATE TABLE statement for a group chat contact table named by the caller and keyed by
 * contact id. It also keeps the last name passed in the shared static tableName.
 */
package com.ralvotec.store;

public final class GroupChatContactTableSql {
    public static String tableName;

    public static String createTableSql(String tabName){
        tableName = tabName;
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE " + tableName);
        sql.append("( group_chat_contact_id TEXT  NOT NULL PRIMARY KEY, ");
        sql.append("group_chat_contact_type INT, ");
        sql.append("group_chat_contact_add_time INT");
        sql.append(");");
        return sql.toString();
    }
}
