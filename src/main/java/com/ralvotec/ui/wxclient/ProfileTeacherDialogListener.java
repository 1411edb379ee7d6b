/*
 * A click asks the teacher screen for its managed dialog with id 1 through Activity.showDialog.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;

final class ProfileTeacherDialogListener implements View.OnClickListener {

    final ProfileTeacher teacher;

    ProfileTeacherDialogListener(ProfileTeacher profileTeacher) {
        this.teacher = profileTeacher;
    }

    @Override
    public final void onClick(View v) {

        teacher.showDialog(1);

    }
}
