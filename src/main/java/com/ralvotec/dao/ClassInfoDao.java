/*
 * Stores and queries a contact's class memberships in t_class_info through a DbHelper built on the
 * shared SchoolDatabase open helper. Saving creates the table when it is absent and inserts the
 * classes in one transaction, skipping any already stored for the same school, contact and class.
 * Loaders filter by grade, class, school or class role and map rows through ClassInfoRowMapper or
 * GradeRowMapper. Two deletes remove rows by contact, or by contact and school.
 */
package com.ralvotec.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.Course;
import com.ralvotec.data.UserRole;
import com.ralvotec.datainfo.ClassInfo;
import com.ralvotec.store.ClassInfoTableSql;
import com.ralvotec.store.SchoolDatabase;

import java.util.List;

/**
 * 班级信息表接口
 *
 */

public final class ClassInfoDao {
    private static final RowMapper<ClassInfo> classInfoMapper = new ClassInfoRowMapper();
    private static final RowMapper<Integer> gradeMapper = new GradeRowMapper();
    private static final RowMapper<Course> courseMapper = new CourseRowMapper();
    private DbHelper dbHelper;

    private Context context = null;

    public ClassInfoDao(Context context) {
        this.context = context;
        SchoolDatabase.getInstance(context, ESchoolApplication.getDbName());
        SQLiteOpenHelper dbHelper = SchoolDatabase.getOpenHelper();
        this.dbHelper = new DbHelper(dbHelper);
    }

    /**
     * Returns how many classes were newly inserted; classes already present, or whose insert
     * fails, are not counted.
     */
    public int saveClassInfos(String schoolId, String contactId, List<ClassInfo> classes) {
        //表是否存在，没有则建立
        SchoolDatabase eDatabase = ESchoolApplication.dbHelper;
        if (! eDatabase.tableExists("t_class_info")) {
            SQLiteDatabase db = dbHelper.getDatabase(true);
            db.execSQL(ClassInfoTableSql.createTableSql());
        }

        int addCount = 0;
        SQLiteDatabase db = dbHelper.getDatabase(true);
        // beginTransaction groups every insert so they commit together at
        // setTransactionSuccessful; if anything throws first, endTransaction in finally rolls them
        // back.
        try {
            //使用事务
            db.beginTransaction();


            // Walks the list from last to first, so the last class in the list is inserted first.
            for (int i = classes.size() - 1; i >= 0; i--) {
                ClassInfo classInfo = classes.get(i);
                String classId = classInfo.classId;

                //是否已存在相同班级
                boolean exists = false;
                //表是否存在
                eDatabase = ESchoolApplication.dbHelper;
                if (eDatabase.tableExists("t_class_info")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("SELECT COUNT(*) FROM ");
                    sb.append("t_class_info");
                    sb.append(" WHERE school_id =? and contact_id =? and class_id =?");

                    exists = dbHelper.exists(sb.toString(), new String[]{schoolId, contactId, classId});
                }

                if (! exists) {
                    // CONFLICT_IGNORE makes the insert return -1 instead of throwing when a
                    // constraint blocks it. That -1 is logged and left out of addCount.
                    long rowId = db.insertWithOnConflict("t_class_info", null, ClassInfo.makeClassInfoValues(schoolId, contactId, classInfo)
                            , SQLiteDatabase.CONFLICT_IGNORE);

                    if (-1 == rowId) {
                        Log.e("ESchoolClassDao", "cann't insert the classInfo : " + classInfo.toString());
                    } else {
                        addCount++;
                    }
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
     * The grade is bound as text, e.g. 3 becomes "3", and matched against calss_grade.
     */
    public List<ClassInfo> loadClassesByGrade
            ( int grade) {
        return dbHelper.queryList(classInfoMapper, "t_class_info",
                "calss_grade = ?", new String[]{String.valueOf(grade)}, "");
    }

    /**
     * Returns every row for the class except those whose contact_id is "all_grade_info".
     */
    public List<ClassInfo> loadClassesByContact
            ( String classId) {
        return dbHelper.queryList(classInfoMapper, "t_class_info",
                "class_id =? AND contact_id !=? ", new String[]{classId, "all_grade_info"}, "");
    }

    /**
     * Returns the contact's distinct grades at the school in ascending order, each read back as an
     * Integer by GradeRowMapper.
     */
    public List<Integer> loadGrades(String schoolId, String contactId) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT distinct calss_grade from " + "t_class_info");
        sb.append(" WHERE school_id =? AND contact_id =?  ORDER BY calss_grade");

        return dbHelper.rawQueryList(sb.toString(), gradeMapper, new String[]{schoolId, contactId});
    }

    /**
     * Removes every row for the contact across all schools and returns how many were deleted.
     */
    public int deleteByContact(String contactId) {
        SQLiteDatabase db = dbHelper.getDatabase(true);
        String whereClause = "contact_id =?";
        return db.delete("t_class_info", whereClause, new String[]{contactId});
    }

    /**
     * Matches class_type against the codes of UserRole.headTeacher and UserRole.substituteTeacher.
     * Concatenating each code with "" turns it into a string so it can be bound as a selection
     * argument.
     */
    public List<ClassInfo> loadHeadTeacherClasses
            (String schoolId, String contactId) {
        return dbHelper.queryList(classInfoMapper, "t_class_info",
                "( class_type =? or class_type =? ) and school_id =? and contact_id =? "
                , new String[]{UserRole.headTeacher.getCode()+"", UserRole.substituteTeacher.getCode()+"",  schoolId, contactId}, "");
    }


    public List<ClassInfo> loadClassesBySchoolContact
            (String contactId, String schoolId) {
        return dbHelper.queryList(classInfoMapper, "t_class_info",
                "contact_id = ? and school_id = ?", new String[]{contactId, schoolId}, "");
    }

    /**
     * Narrower than deleteByContact: removes only the contact's rows for one school and returns
     * the number deleted.
     */
    public int deleteByContactSchool(String contactId, String schoolId) {
        SQLiteDatabase db = dbHelper.getDatabase(true);
        String whereClause = "contact_id =? AND school_id =?";

        return db.delete("t_class_info", whereClause, new String[] {contactId, schoolId});
    }
}
