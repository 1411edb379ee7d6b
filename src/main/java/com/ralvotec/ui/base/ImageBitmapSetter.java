/*
 * A Runnable that sets the bitmap stored on the callback's TTImageView into that view;
 * TTImageCallback posts it so it runs on the view's handler thread.
 */
package com.ralvotec.ui.base;

final class ImageBitmapSetter implements Runnable {
	final TTImageCallback callback;

	ImageBitmapSetter(TTImageCallback paramTTImageCallback) {
		this.callback = paramTTImageCallback;
	}

	public final void run() {
		this.callback.view.setImageBitmap(this.callback.view.bitmap);
	}
}
