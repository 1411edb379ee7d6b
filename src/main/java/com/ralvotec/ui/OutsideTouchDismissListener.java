package com.ralvotec.ui;

import android.view.MotionEvent;
import android.view.View;
import com.ralvotec.R;

class OutsideTouchDismissListener
	implements android.view.View.OnTouchListener {

	public boolean onTouch(View view, MotionEvent event) {
		int i = takePhoto.contentView.findViewById(R.id.pop_layout).getTop();
		int j = (int) event.getY();
		// Dismisses only on a lift above that child's top edge. Every touch is
		// consumed.
		if (event.getAction() == MotionEvent.ACTION_UP && j < i)
			takePhoto.dismiss();
		return true;
	}

	final takePhotoView takePhoto;

	OutsideTouchDismissListener(takePhotoView photoView) {
		takePhoto = photoView;
	}
}
