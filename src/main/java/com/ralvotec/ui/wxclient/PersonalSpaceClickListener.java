package com.ralvotec.ui.wxclient;

import android.view.View;

/**
 * Any click on the attached view calls closePage; the view itself is ignored.
 */
final class PersonalSpaceClickListener implements android.view.View.OnClickListener
{
	final PersonalSpaceActivity activity;
	PersonalSpaceClickListener(PersonalSpaceActivity personalspaceactivity)
	{
		activity = personalspaceactivity;
		
	}

    public final void onClick(View v)
    {
		PersonalSpaceActivity.closePage(activity);
    }
}
