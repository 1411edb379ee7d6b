/*
 * Inserts growth records into t_growthRecord and reads them back a page at a time, through a
 * DbHelper built on the shared SchoolDatabase open helper.
 */
package com.ralvotec.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.GrowthProcessData;
import com.ralvotec.store.SchoolDatabase;

import java.util.List;

/**
 * 成长记录
 */

public final class GrowthRecordDao {
    private static final RowMapper<GrowthProcessData> growthMapper = new GrowthRecordRowMapper();
    private DbHelper dbHelper;

    public GrowthRecordDao(Context context) {
        SchoolDatabase.getInstance(context, ESchoolApplication.getDbName());
        SQLiteOpenHelper dbHelper = SchoolDatabase.getOpenHelper();
        this.dbHelper = new DbHelper(dbHelper);
    }


    public long insertGrowthRecord(GrowthProcessData model) {
        long rowId = 0;
        SQLiteDatabase db = dbHelper.getDatabase(true);
        // The row values come from the model's makeAssessmentValues. Returns the new row id, or -1
        // if SQLiteDatabase.insert fails.
        rowId = db.insert("t_growthRecord",null,  model.makeAssessmentValues(model));
        return rowId;
    }
    public List<GrowthProcessData> loadGrowthRecords(int indexID) {
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ");
        sb.append("t_growthRecord");
        // Sorts newest date first and uses SQLite's LIMIT offset, count form, so indexID is the
        // number of rows skipped: indexID 40 returns rows 41 to 60.
        sb.append(" order by date DESC  limit ").append(indexID).append(" , 20");
        return dbHelper.rawQueryList(sb.toString(), growthMapper, null);
    }
}
