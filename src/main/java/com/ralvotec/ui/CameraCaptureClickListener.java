/*
 * Starts the system camera to take a photo. The image goes into a JPEG named from the current
 * time, in an eschool folder on external storage. The target file is kept on the photo view, and
 * request code 1 marks the result.
 */
package com.ralvotec.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.ralvotec.util.DateTimeHelper;

import java.io.File;

/**
 * @note 调用相机
 */

final class CameraCaptureClickListener
	implements android.view.View.OnClickListener
{

	CameraCaptureClickListener(takePhotoView photoView)
	{
		takePhoto = photoView;
	}

	public void onClick(View view)
	{
		File file = new File((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/eschool").toString());
		if(!file.exists())
			file.mkdir();
		String s = (new StringBuilder()).append(DateTimeHelper.formatNowCompact()).append(".jpg").toString();
		takePhoto.photoFile = new File(file.getPath(), s);
		Uri uri = Uri.fromFile(takePhoto.photoFile);
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// The "output" extra asks the camera app to write the full image to this file URI.
		intent.putExtra("output", uri);
		takePhoto.activity.startActivityForResult(intent, 1);
	}

	final takePhotoView takePhoto;
}
