/*
 * A click passes straight to student.saveChanges with true, doing no checks of its own.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;

final class ProfileStudentSaveListener implements View.OnClickListener {

    final ProfileStudent student;

    ProfileStudentSaveListener(ProfileStudent profileStudent) {
        this.student = profileStudent;
    }

    @Override
    public final void onClick(View v) {
        student.saveChanges(true);

    }
}
