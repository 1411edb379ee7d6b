/*
 * Each click builds a new takePhotoView for the student screen and keeps it in photoPicker over
 * any earlier one. It then shows it bottom-centered, with no offset, over personal_view.
 */
package com.ralvotec.ui.wxclient;

import android.view.Gravity;
import android.view.View;

import com.ralvotec.R;
import com.ralvotec.ui.takePhotoView;

final class ProfileStudentPhotoListener implements View.OnClickListener {

    final ProfileStudent student;

    ProfileStudentPhotoListener(ProfileStudent profileStudent) {
        this.student = profileStudent;
    }

    @Override
    public final void onClick(View v) {
        student.photoPicker = new takePhotoView(student);
        student.photoPicker.showAtLocation((View) student.findViewById(R.id.personal_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
