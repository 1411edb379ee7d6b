/*
 * Jumps the contact list to the first row for a touched index letter and shows that row's section
 * in the overlay. It then restarts the one-second timer that hides the overlay.
 */
package com.ralvotec.ui.contact;

import android.view.View;

import com.ralvotec.ui.base.MyLetterListView;

final class LetterIndexListener implements MyLetterListView.OnTouchingLetterChangedListener
{
	final ClassContactSelectActivity activity;

	private LetterIndexListener(ClassContactSelectActivity activity)
	{
		super();
		this.activity = activity;
	}

	LetterIndexListener(ClassContactSelectActivity activity, byte unused)
	{
		this(activity);
	}

	@Override
	public final void onTouchingLetterChanged(String currentLetter)
	{
		// Letters with no entry in letterIndexMap are ignored.
		if (activity.letterIndexMap.get(currentLetter) != null)
		{
			int pos = activity.letterIndexMap.get(currentLetter);
			activity.listView.setSelection(pos);
			activity.overlayText.setText(activity.sections[pos]);
			activity.overlayText.setVisibility(View.VISIBLE);
			// Removing the pending task first keeps the overlay up until one second after the last
			// of several rapid touches.
			activity.handler.removeCallbacks(activity.overlayTask);
			activity.handler.postDelayed(activity.overlayTask, 1000);
		}
	}
}
