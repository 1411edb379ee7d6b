/*
 * On a tap, marks that row as selected and invalidates the adapter so rows redraw with the new
 * selection. It then opens the session at that position through SessionNavigator, passing false as
 * the third argument.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;
import android.widget.AdapterView;

import com.ralvotec.service.business.messaging.SessionNavigator;

/**
 * Opens the notice thread of the tapped session.
 */
final class NoticeItemClickListener implements AdapterView.OnItemClickListener {

	final HomeNoticeActivity activity;

	NoticeItemClickListener(HomeNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.adapter.setSelectedPosition(position);
		activity.adapter.notifyDataSetInvalidated();
		SessionNavigator.openSession(activity, activity.visibleSessions.get(position), false);
	}
}
