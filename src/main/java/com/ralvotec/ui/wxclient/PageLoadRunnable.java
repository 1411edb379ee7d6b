/*
 * Starts the first-page load. It builds a path from uid, userId, the current pageIndex and a page
 * size of 10, then runs InitialLoadTask. If there is no network it posts message 5 instead.
 */
package com.ralvotec.ui.wxclient;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;

final class PageLoadRunnable implements Runnable {
	final PersonalSpaceActivity activity;

	PageLoadRunnable(PersonalSpaceActivity personalspaceactivity) {
		activity = personalspaceactivity;

	}

	@Override
	public final void run() {
		try {
			String urltemp;
			urltemp = activity.uid + "/" + ESchoolApplication.getUserInfo().userId
					+ "/" + activity.pageIndex + "/10";
			if (!ESchoolApplication.isNetworkConnected()) {
				// The looked-up string is discarded; only message 5 tells the handler that the
				// device is offline.
				activity.getResources().getString(
						R.string.net_should_be_connected);
				activity.handler.obtainMessage(5).sendToTarget();
			} else {
				final InitialLoadTask mInitialLoadTask = new InitialLoadTask(
						activity, (byte) 0);
				mInitialLoadTask.execute(new String[] { urltemp });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
