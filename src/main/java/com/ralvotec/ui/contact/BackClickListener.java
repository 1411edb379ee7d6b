/*
 * Closes the owning filter-selection activity when the attached view is clicked, returning to the
 * screen that launched it.
 */
package com.ralvotec.ui.contact;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
	final ContactClassListSelectWithFilterActivity activity;

	BackClickListener(ContactClassListSelectWithFilterActivity activityArg)
	{
		super();
		activity = activityArg;
	}

	public final void onClick(View v)
	{
		activity.finish();
	}
}
