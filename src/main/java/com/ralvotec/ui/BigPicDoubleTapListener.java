package com.ralvotec.ui;

import android.view.MotionEvent;

final class BigPicDoubleTapListener
	implements android.view.GestureDetector.OnDoubleTapListener {

	/**
	 * A double tap clears all zoom and pan, then re-runs centerImage on the reset matrix.
	 * Returning false leaves the event unconsumed.
	 */
	public final boolean onDoubleTap(MotionEvent event) {
		bigPic.imageMatrix.reset();
		showBigPic.centerImage(bigPic);
		return false;
	}

	public final boolean onDoubleTapEvent(MotionEvent event) {
		return false;
	}

	public final boolean onSingleTapConfirmed(MotionEvent event) {
		return false;
	}

	final showBigPic bigPic;

	BigPicDoubleTapListener(showBigPic pic) {
		bigPic = pic;
	}
}
