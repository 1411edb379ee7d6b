/*
 * Gesture callbacks for the big-picture view that take no action. Each method returns false or
 * does nothing, so no gesture is consumed here.
 */
package com.ralvotec.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class BigPicGestureListener implements GestureDetector.OnGestureListener {

	public final boolean onDown(MotionEvent event) {
		return false;
	}

	public final boolean onFling(MotionEvent event, MotionEvent event1, float f, float f1) {
		return false;
	}

	public final void onLongPress(MotionEvent event) {
	}

	public final boolean onScroll(MotionEvent event, MotionEvent event1, float f, float f1) {
		return false;
	}

	public final void onShowPress(MotionEvent event) {
	}

	public final boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	final showBigPic bigPic;

	BigPicGestureListener(showBigPic pic) {
		bigPic = pic;
	}
}
