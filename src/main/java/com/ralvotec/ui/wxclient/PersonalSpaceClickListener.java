package com.ralvotec.ui.wxclient;

import android.view.View;

/**
 * Any click on the attached view calls destroyWrite; the view itself is ignored.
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
		activity.destroyWrite();
    }
}
