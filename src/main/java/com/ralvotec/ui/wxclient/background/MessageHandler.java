/*
 * Turns message 0 into fragment.refresh() on the looper of the thread that created the handler, so
 * MessageReceiver can request a reload; other codes are ignored.
 */
package com.ralvotec.ui.wxclient.background;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
	
	final MessageListFragment fragment;
	
	MessageHandler(MessageListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.refresh();
			break;
		}
		super.handleMessage(msg);
	}

}
