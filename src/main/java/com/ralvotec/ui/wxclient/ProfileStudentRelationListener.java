/*
 * Forwards each click to ProfileStudent's static showRelationDialog for the screen it was created
 * with.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;

final class ProfileStudentRelationListener implements View.OnClickListener {

    final ProfileStudent student;

    ProfileStudentRelationListener(ProfileStudent profileStudent) {
        this.student = profileStudent;
    }

    @Override
    public final void onClick(View view) {
        ProfileStudent.showRelationDialog(student);
    }
}
