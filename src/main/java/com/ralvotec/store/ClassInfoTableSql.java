/*
 * Builds the fixed CREATE TABLE statement for t_class_info. class_id is the only required column
 * and nothing is unique, so the same class_id can be stored twice.
 */
package com.ralvotec.store;

public final class ClassInfoTableSql {

    public static String createTableSql(){
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE " + "t_class_info");
        sql.append("( class_id TEXT  NOT NULL, ");//班级ID
        sql.append("calss_grade INTEGER, ");//班级年级
        sql.append("class_type INTEGER, "); //班级 类型
        sql.append("class_name TEXT, "); //班级名称
        sql.append("contact_id TEXT, ");//联系人ID
        sql.append("school_id TEXT ");//学校ID
        sql.append(");");
        return sql.toString();
    }
}
