/*
 * Each click builds a new takePhotoView for the teacher screen and keeps it in photoPicker over
 * any earlier one. It then shows it bottom-centered, with no offset, over personal_view.
 */
package com.ralvotec.ui.wxclient;

import android.view.Gravity;
import android.view.View;

import com.ralvotec.R;
import com.ralvotec.ui.takePhotoView;

final class ProfileTeacherPhotoListener implements View.OnClickListener {

    final ProfileTeacher teacher;

    ProfileTeacherPhotoListener(ProfileTeacher profileTeacher) {
        this.teacher = profileTeacher;
    }

    @Override
    public final void onClick(View v) {
        teacher.photoPicker = new takePhotoView(teacher);
        teacher.photoPicker.showAtLocation((View) teacher.findViewById(R.id.personal_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
