package com.ralvotec.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * @note 从相册选择
 */
final class PhotoCancelClickListener implements android.view.View.OnClickListener {

	PhotoCancelClickListener(takePhotoView photoView) {
		takePhoto = photoView;
	}

	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		// Request code 2 identifies the album pick in the activity's result callback.
		takePhoto.activity.startActivityForResult(intent, 2);
	}

	final takePhotoView takePhoto;
}
