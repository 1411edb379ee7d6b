/*
 * On any broadcast it is registered for, calls AssistantFragment.loadData at once, then posts
 * message 0 so RefreshHandler runs loadData2 later on its looper.
 */
package com.ralvotec.ui.wxclient.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScenesReceiver extends BroadcastReceiver {
	
	final AssistantFragment fragment;
	
	ScenesReceiver(AssistantFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		fragment.loadData();
		fragment.handler.sendEmptyMessage(0);
	}

}
