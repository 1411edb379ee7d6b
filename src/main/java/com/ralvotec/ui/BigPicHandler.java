package com.ralvotec.ui;

import android.os.Handler;
import android.os.Message;

/**
 *  大图显示
 */

final class BigPicHandler extends Handler {
	BigPicHandler(showBigPic bigPic) {
		this.bigPic = bigPic;
	}

	/**
	 * What 0 loads the image and what 1 re-runs centerImage; other codes are ignored.
	 */
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			bigPic.loadImage();
			break;

		case 1:
			showBigPic.centerImage(bigPic);
			break;
		}
		super.handleMessage(message);
	}

	final showBigPic bigPic;
}
