/*
 * Reads and writes per-subject assessment and attendance rows in a table whose name the caller
 * passes, alongside t_contact. Each instance binds to the shared SchoolDatabase and wraps its open
 * helper in a DbHelper that both methods use. countUnassessed builds a join as SQL text and counts
 * the result. saveAssessmentOrAttendance first creates the table if needed, then looks for a row
 * keyed by student and subject and either updates it or inserts a new one.
 */
package com.ralvotec.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.AssessmentOrAttendanceDataViewData;
import com.ralvotec.store.AssessmentTableSql;
import com.ralvotec.store.SchoolDatabase;

/**
 * 评价与考勤表接口
 */

public final class AssessmentDao {
    private static final RowMapper<AssessmentOrAttendanceDataViewData> assessmentMapper = new AssessmentRowMapper();
    private DbHelper dbHelper;
    private Context context = null;

    /**
     * The singleton must be opened with the application's database name first, because
     * getOpenHelper is read from the same SchoolDatabase right after.
     */
    public AssessmentDao(Context context) {
        this.context = context;
        SchoolDatabase.getInstance(context, ESchoolApplication.getDbName());
        SQLiteOpenHelper dbHelper = SchoolDatabase.getOpenHelper();
        this.dbHelper = new DbHelper(dbHelper);
    }

    // 转义SQL字符串中的单引号
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Counts students of the class (contact_type '3' in t_contact) who have no row in tableName
     * for this subject with a non-null assessment_type. The LEFT JOIN leaves subjects null for
     * them, and the outer query keeps just those rows. For example, 30 students of whom 28 are
     * assessed gives 2.
     */
    public int countUnassessed(String tableName, String currentClassID, String currentSubjects) {
        StringBuilder assessAttandanceSb = new StringBuilder();
        assessAttandanceSb.append("select a.contact_name, a.contact_id , a.contact_avatar , a.class_name ,b.subjects, " +
                "  b.attendance_type ,b.assessment_type  from ");
        assessAttandanceSb.append("t_contact");
        assessAttandanceSb.append(" a LEFT JOIN  (select * from ").append(tableName).append("  where subjects ='")
                .append(escapeQuotes(currentSubjects)).append("' AND assessment_type is not null   ) b on ")
                .append(" a.contact_id=b.student_id where a.class_name= '").append(escapeQuotes(currentClassID))
                .append("' and a.contact_type = '3'");
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ( ");
        sb.append(assessAttandanceSb).append(" ) t where t.subjects is null  ");
        return  dbHelper.count(sb.toString());
    }

    public long saveAssessmentOrAttendance(String tableName, String studentID, String currentSubject,
                                 AssessmentOrAttendanceDataViewData model,int flag) {
        SQLiteDatabase db;
        long rowId = 0;
        SchoolDatabase ESchoolDatabase = ESchoolApplication.dbHelper;
        boolean exists;
        // Creates the table on first use, so the COUNT query below does not run against a missing
        // table.
        if (! ESchoolDatabase.tableExists(tableName)) {
             db = dbHelper.getDatabase(true);
            db.execSQL(AssessmentTableSql.createTableSql(tableName));
        }

        StringBuilder existsSb = new StringBuilder();
        existsSb.append("SELECT COUNT(*) FROM ").append(tableName).append(" WHERE student_id =? AND subjects =? ");
        exists = dbHelper.exists(existsSb.toString(), new String[]{studentID, currentSubject});

            if(exists)

            {
                ContentValues values = new ContentValues();
                // Flag 1 writes only assessment_type and flag 0 only attendance_type; any other
                // flag leaves values empty.
                if(1 ==flag){

                    values.put("assessment_type",model.getAssessmentType());
                } else   if(flag ==0){
                    values.put("attendance_type",model.getAttendanceType());
                }
                rowId=dbHelper.updateWhereAnd("student_id"
                        ,"subjects", tableName, studentID, currentSubject, values);
            }else {
                // The insert branch builds its values with makeAssessmentValues using the same
                // flag. SQLiteDatabase.insert returns the new row id, or -1 on error.
                db = dbHelper.getDatabase(true);
                rowId = db.insert(tableName, null, AssessmentOrAttendanceDataViewData.makeAssessmentValues(model,flag));
            }

        return rowId;
    }

}
