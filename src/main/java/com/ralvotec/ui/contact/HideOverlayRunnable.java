/*
 * Hides the activity's letter overlay when run; LetterIndexListener posts it with a one-second
 * delay after each letter touch.
 */
package com.ralvotec.ui.contact;

import android.view.View;

final class HideOverlayRunnable implements Runnable
{
	final ClassContactSelectActivity activity;

	private HideOverlayRunnable(ClassContactSelectActivity activity)
	{
		super();
		this.activity = activity;
	}

	HideOverlayRunnable(ClassContactSelectActivity activity, byte unused)
	{
		this(activity);
	}

	public final void run()
	{
		activity.overlayText.setVisibility(View.GONE);
	}
}
