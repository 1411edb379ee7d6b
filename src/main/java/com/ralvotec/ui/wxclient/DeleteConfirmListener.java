/*
 * Deletes one notice session when the dialog's confirm button is pressed. It reads the session at
 * the captured list position, deletes it through the session DAO, removes it from the visible
 * list, refreshes the adapter and closes the dialog.
 */
package com.ralvotec.ui.wxclient;

import android.content.DialogInterface;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.SessionManagerData;

/**
 * Deletes the notice session at the captured position from storage, then from the list.
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final HomeNoticeActivity activity;
	private final int position;

	DeleteConfirmListener(HomeNoticeActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The position is fixed when the listener is built, so the list must not shift before the
		// click. Storage is deleted before the in-memory row is removed, so both steps use the
		// same index.
		SessionManagerData ssd = activity.visibleSessions.get(position);
		ESchoolApplication.cacheManager.getSessionDao().deleteSession(ssd.sessionID, true);
		activity.visibleSessions.remove(position);
		activity.adapter.notifyDataSetChanged();
		dialog.dismiss();
	}
}
