/*
 * Drag and pinch-zoom for the big picture. Each event first goes to the gesture detector. The
 * shared imageMatrix is then rebuilt from savedMatrix according to touchMode (0 idle, 1 drag, 2
 * zoom), and the result is applied to the ImageView.
 */
package com.ralvotec.ui;

import android.graphics.Matrix;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class BigPicTouchListener implements android.view.View.OnTouchListener {

	public final boolean onTouch(View view, MotionEvent event) {
		bigPic.gestureDetector.onTouchEvent(event);
		ImageView imageView = (ImageView) view;
		// Masking with 0xff drops the pointer index, so a second finger down (5) and up (6) are
		// matched.
		switch (event.getAction() & 0xff) {
		case 0:
			bigPic.savedMatrix.set(bigPic.imageMatrix);
			bigPic.lastPoint.set(event.getX(), event.getY());
			bigPic.touchMode = 1;
			break;

		case 1:
			// fixTranslation runs only after a one-finger drag, not after a pinch.
			if (bigPic.touchMode == 1)
				showBigPic.fixTranslation(bigPic);
		// Case 1 falls through to here, so both the last finger lifting and a second finger
		// lifting reset touchMode to idle.
		case 6:
			bigPic.touchMode = 0;
			break;

		case 2:
			if (bigPic.touchMode == 1) {
				bigPic.imageMatrix.set(bigPic.savedMatrix);
				// The offset is measured from the touch-down point and applied to the matrix saved
				// then, so moves don't accumulate. Example: down at (100,50) and now at (130,40)
				// translates by (30,-10).
				float f1 = event.getX() - bigPic.lastPoint.x;
				float f2 = event.getY() - bigPic.lastPoint.y;
				bigPic.imageMatrix.postTranslate(f1, f2);
				break;
			}
			if (bigPic.touchMode == 2) {
				float f = spacing(event);
				// Spacings of 10 pixels or less are ignored. The factor is the current spacing
				// over the start spacing, e.g. 300/200 gives 1.5, scaled about the saved midpoint.
				if (f > 10F) {
					float f3 = f / bigPic.scale;
					if (showBigPic.canZoom(bigPic, f3)) {
						bigPic.imageMatrix.set(bigPic.savedMatrix);
						Matrix matrix = bigPic.imageMatrix;
						float f4 = bigPic.startPoint.x;
						float f5 = bigPic.startPoint.y;
						matrix.postScale(f3, f3, f4, f5);
					}
				}
			}
			break;

		case 5:
			bigPic.scale = spacing(event);
			// Zoom mode starts only when the fingers are more than 10 pixels apart, and scale
			// keeps that starting distance.
			if (bigPic.scale > 10F) {
				bigPic.savedMatrix.set(bigPic.imageMatrix);
				float f6 = (event.getX(0) + event.getX(1)) / 2.0F;
				float f7 = (event.getY(0) + event.getY(1)) / 2.0F;
				bigPic.startPoint.set(f6, f7);
				bigPic.touchMode = 2;
			}
			break;
		}
		imageView.setImageMatrix(bigPic.imageMatrix);
		return true;
	}

	/**
	 * Straight-line distance between the first two pointers, so at least two pointers must be
	 * down.
	 */
	private static float spacing(MotionEvent event) {
		float f = event.getX(0) - event.getX(1);
		float f1 = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(f * f + f1 * f1);
	}

	final showBigPic bigPic;

	BigPicTouchListener(showBigPic pic) {
		bigPic = pic;
	}
}
