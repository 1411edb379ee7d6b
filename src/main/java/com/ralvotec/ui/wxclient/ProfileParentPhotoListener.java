/*
 * Each click builds a fresh takePhotoView for the parent screen and stores it in photoDialog in
 * place of any earlier one. It then shows it bottom-centered, with no offset, over personal_view.
 */
package com.ralvotec.ui.wxclient;

import android.view.Gravity;
import android.view.View;

import com.ralvotec.R;
import com.ralvotec.ui.takePhotoView;

final class ProfileParentPhotoListener implements View.OnClickListener {

    final ProfileParent parent;

    ProfileParentPhotoListener(ProfileParent profileParent) {
        this.parent = profileParent;
    }

    @Override
    public final void onClick(View v) {
        parent.photoDialog = new takePhotoView(parent);
        parent.photoDialog.showAtLocation((View) parent.findViewById(R.id.personal_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
