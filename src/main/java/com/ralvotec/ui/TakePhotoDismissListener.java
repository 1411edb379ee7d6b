/*
 * Click listener that dismisses the take-photo popup, so any view it is attached to acts as a
 * cancel button.
 */
package com.ralvotec.ui;

import android.view.View;

class TakePhotoDismissListener implements android.view.View.OnClickListener {

	public void onClick(View view) {
		takePhoto.dismiss();
	}

	final takePhotoView takePhoto;

	TakePhotoDismissListener(takePhotoView photoView) {
		takePhoto = photoView;
	}
}
