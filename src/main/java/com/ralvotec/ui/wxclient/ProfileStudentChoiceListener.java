/*
 * Writes the chosen entry into the student's relationView and closes the dialog. whichButton is
 * used as an index into choices, so it must be a list position inside that array.
 */
package com.ralvotec.ui.wxclient;

import android.content.DialogInterface;

final class ProfileStudentChoiceListener implements DialogInterface.OnClickListener {

    final ProfileStudent student;

    private final String[] choices;

    ProfileStudentChoiceListener(ProfileStudent profileStudent, String[] choice) {
        this.student = profileStudent;
        this.choices = choice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        student.relationView.setText(choices[whichButton]);
        dialog.dismiss();
    }
}
