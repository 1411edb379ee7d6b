/*
 * Turns messages posted by LoadingTask into effects on LoadingActivity: what 0 updates the status
 * text, while what 1 and what 2 both toast the string and close the activity.
 */
package com.ralvotec.ui.login;

import android.os.Handler;
import android.os.Message;

import com.ralvotec.util.ToastUtil;

final class LoadingMessageHandler extends Handler {
	final LoadingActivity activity;

	LoadingMessageHandler(LoadingActivity loadingActivity) {
		this.activity = loadingActivity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			String status = (String) message.obj;
			// messageView is static and may not be set yet, so with a null view the status is
			// simply dropped.
			if (LoadingActivity.messageView != null)
				LoadingActivity.messageView.setText(status);
			break;
		case 1:
			String error = (String) message.obj;
			ToastUtil.show(this.activity.getApplicationContext(), error);
			this.activity.finish();
			break;
		case 2:
			String otherPlaceError = (String) message.obj;
			ToastUtil.show(this.activity.getApplicationContext(), otherPlaceError);
			this.activity.finish();
		}

	}
}
