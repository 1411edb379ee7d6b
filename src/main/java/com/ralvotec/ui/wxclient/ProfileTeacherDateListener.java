/*
 * Formats the picked date as year-MM-DD into the teacher's birthdayView. The picker's month is
 * zero-based, so 1 is added and single digits get a leading zero. Month 0 and day 7 become "01"
 * and "07", while month 9 and day 30 stay "10" and "30".
 */
package com.ralvotec.ui.wxclient;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class ProfileTeacherDateListener implements DatePickerDialog.OnDateSetListener {

    final ProfileTeacher teacher;

    ProfileTeacherDateListener(ProfileTeacher profileTeacher) {
        this.teacher = profileTeacher;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        String birthString = null;

        String monthString = month + 1 + "";
        if (month + 1 < 10) {
            monthString = String.format("0%d", month + 1);
        }

        String dayS = day + "";
        if (day < 10) {
            dayS = String.format("0%d", day);
        }
        birthString = year + "-" + monthString + "-" + dayS;

        teacher.birthdayView.setText(birthString);
    }
}
