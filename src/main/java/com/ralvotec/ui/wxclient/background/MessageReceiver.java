/*
 * Handles the broadcasts MessageListFragment registers for. A scene switch reloads and rebinds the
 * list immediately. Any other action first broadcasts RefresHomePageNewMsg, then posts message 0
 * so that MessageHandler calls refresh.
 */
package com.ralvotec.ui.wxclient.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MessageReceiver extends BroadcastReceiver {
	
	final MessageListFragment fragment;
	
	public MessageReceiver(MessageListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("on_user_scenes_switch".equals(intent.getAction())) {
			fragment.loadData3();
			fragment.setupAdapter();
		} else {
			// This action string must match exactly the one its listeners filter on.
			context.sendBroadcast(new Intent("RefresHomePageNewMsg"));
			fragment.handler.sendEmptyMessage(0);
		}
	}

}
