/*
 * A click asks the student screen for its managed dialog with id 1 through Activity.showDialog.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;

final class ProfileStudentDialogListener implements View.OnClickListener {

    final ProfileStudent student;

    ProfileStudentDialogListener(ProfileStudent profileStudent) {
        this.student = profileStudent;
    }

    @Override
    public final void onClick(View v) {

        student.showDialog(1);

    }
}
