/*
 * Builds the fixed CREATE TABLE statement for t_user_children_info. Only userId and classId are
 * NOT NULL, and no column is unique, so several rows may share a userId. Without IF NOT EXISTS,
 * running it on an existing table fails.
 */
package com.ralvotec.store;

/**
 * 用户绑定的小孩信息
 */
public final class ChildrenInfoTableSql {

    public static String createTableSql(){
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE " + "t_user_children_info");
        sql.append("( userId TEXT  NOT NULL, ");
        sql.append("userNick  TEXT ,");
        sql.append("userIcon  TEXT ,");
        sql.append("motto  TEXT ,");
        sql.append("birthday  TEXT ,");
        sql.append("schoolid  TEXT ,");
        sql.append("schoolName  TEXT ,");
        sql.append("classId TEXT NOT NULL  ,");
        sql.append("className TEXT, ");
        sql.append("relation TEXT, ");
        sql.append("parent_id TEXT ");
        sql.append(");");
        return sql.toString();
    }
}
