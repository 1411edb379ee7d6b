package com.ralvotec.ui;

import android.view.MotionEvent;
import android.view.View;
import com.ralvotec.R;

class OutsideTouchDismissListener
	implements android.view.View.OnTouchListener {

	public boolean onTouch(View view, MotionEvent event) {
		int popupTop = takePhoto.contentView.findViewById(R.id.pop_layout).getTop();
		int touchY = (int) event.getY();
		// Dismisses only on a lift above that child's top edge. Every touch is
		// consumed.
		if (event.getAction() == MotionEvent.ACTION_UP && touchY < popupTop)
			takePhoto.dismiss();
		return true;
	}

	final takePhotoView takePhoto;

	OutsideTouchDismissListener(takePhotoView photoView) {
		takePhoto = photoView;
	}
}
