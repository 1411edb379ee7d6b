/*
 * Carries out a confirmed deletion: the session at the stored position is deleted from the session
 * store and removed from the adapter's list, and then the list redraws. The position is fixed when
 * the dialog is built.
 */
package com.ralvotec.ui.wxclient.background;

import android.content.DialogInterface;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.SessionManagerData;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final MessageListFragment fragment;
	private final int position;
	
	DeleteConfirmListener(MessageListFragment fragment, final int pos) {
		this.fragment = fragment;
		this.position = pos;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SessionManagerData ssd = (SessionManagerData) fragment.adapter.getItem(position);
		ESchoolApplication.cacheManager.getSessionDao().deleteSession(ssd.sessionID, true);
		// notifyDataSetChanged must come after the removal so that the ListView redraws without
		// the row.
		fragment.adapter.getSessions().remove(position);
		fragment.adapter.notifyDataSetChanged();
		dialog.dismiss();
	}

}
