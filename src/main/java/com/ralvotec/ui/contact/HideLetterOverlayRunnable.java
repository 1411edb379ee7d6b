/*
 * Hides the list activity's letter overlay when run; as a Runnable, it can be posted to run later.
 */
package com.ralvotec.ui.contact;

import android.view.View;

final class HideLetterOverlayRunnable implements Runnable {
	final ContactListViewActivity activity;

	HideLetterOverlayRunnable(ContactListViewActivity paramContactListViewActivity) {
		this.activity = paramContactListViewActivity;
	}

	public final void run() {
		this.activity.letterOverlay.setVisibility(View.GONE);
	}
}
