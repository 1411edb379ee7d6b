/*
 * Asks the activity to show the delete dialog for the pressed position.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press asks whether to delete the notice session.
 */
final class NoticeItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final HomeNoticeActivity activity;

	NoticeItemLongClickListener(HomeNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		HomeNoticeActivity.showDeleteDialog(activity, position);
		// Returning true consumes the long press, so the list does not also deliver a normal item
		// click.
		return true;
	}
}
