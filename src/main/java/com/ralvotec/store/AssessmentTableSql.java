/*
 * Builds the CREATE TABLE statement for an assessment table named by the caller. Class, student
 * and subjects are required, and there is no key, so duplicate rows are accepted.
 */
package com.ralvotec.store;

public final class AssessmentTableSql {

    public static String createTableSql(String tableName){
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE " + tableName);
        sql.append("( class_id TEXT NOT NULL, "); //班级ID
        sql.append("student_id TEXT " + " NOT NULL, "); //学生ID
        sql.append("subjects TEXT " + " NOT NULL, "); //科目
        sql.append("assessment_type INTEGER, ");
        sql.append("attendance_type INTEGER ");
        sql.append(");");
        return sql.toString();
    }
}
