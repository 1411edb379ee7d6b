package com.ralvotec.ui.wxclient;

import android.view.View;

/**
 * Only the view with the id below reacts; clicks on any other view are ignored.
 */
final class ActionClickListener implements android.view.View.OnClickListener
{
	final PersonalSpaceActivity activity;
    private ActionClickListener(PersonalSpaceActivity personalspaceactivity)
    {
        super();
        activity = personalspaceactivity;
        
    }

    ActionClickListener(PersonalSpaceActivity personalspaceactivity, byte unused)
    {
        this(personalspaceactivity);
    }

    public final void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            break;

        // The resource id is written as a number and must match the generated R value, which can
        // change when resources change.
        case 2131100116: 
        activity.initViews();
        activity.fetchFeeds();
            break;
        }
    }

}
