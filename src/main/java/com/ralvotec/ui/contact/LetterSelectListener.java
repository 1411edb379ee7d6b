/*
 * Scrolls the contact list to the first row of a touched side-bar letter and shows that letter in
 * the overlay. Letters with no group are ignored.
 */
package com.ralvotec.ui.contact;

import android.view.View;

import com.ralvotec.ui.base.MyLetterListView;

final class LetterSelectListener implements MyLetterListView.OnTouchingLetterChangedListener {
	final ContactListViewActivity activity;

	LetterSelectListener(ContactListViewActivity paramContactListViewActivity) {
		this.activity = paramContactListViewActivity;
	}

	public final void onTouchingLetterChanged(String paramString) {
		if (activity.letterIndex.get(paramString) != null) {
			int i = ((Integer) activity.letterIndex.get(paramString))
					.intValue();
			activity.listView2.setSelection(i);
			this.activity.letterOverlay.setText(activity.letters[i]);
			this.activity.letterOverlay.setVisibility(View.VISIBLE);
			// Removing the pending callback before posting restarts the one-second timer, so
			// overlayHandler runs one second after the last touch.
			this.activity.handler.removeCallbacks(activity.overlayHandler);
			this.activity.handler.postDelayed(activity.overlayHandler, 1000L);
		}
	}
}
