/*
 * Turns one row of the contact-to-assessment join into an AssessmentOrAttendanceDataViewData. The
 * student's ID, name and avatar come from the contact columns; the subject and both type codes
 * come from the joined record.
 */
package com.ralvotec.dao;

import android.database.Cursor;

import com.ralvotec.data.AssessmentOrAttendanceDataViewData;

final class AssessmentRowMapper implements RowMapper {
	
	@Override
	public final Object mapRow(Cursor cursor) {
		
		// Columns are looked up by name, so the query feeding this mapper must select all six of
		// them.
		AssessmentOrAttendanceDataViewData assessmentVData = new AssessmentOrAttendanceDataViewData();
				assessmentVData.setAttendanceType(cursor.getInt(cursor.getColumnIndex("attendance_type")));
				assessmentVData.setAssessmentType(cursor.getInt(cursor.getColumnIndex("assessment_type")));
				assessmentVData.setStudentID(cursor.getString(cursor.getColumnIndex("contact_id")));
				assessmentVData.setStudentName(cursor.getString(cursor.getColumnIndex("contact_name")));
				assessmentVData.setSubjects(cursor.getString(cursor.getColumnIndex("subjects")));
				assessmentVData.setStudentAvatar(cursor.getString(cursor.getColumnIndex("contact_avatar")));
        return assessmentVData;

	}
}
