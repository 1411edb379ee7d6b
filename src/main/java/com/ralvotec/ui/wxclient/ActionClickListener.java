/*
 * Handles clicks for PersonalSpaceActivity. Only the view with id btn_refresh acts: it calls
 * initViews and then fetchFeeds on the activity, and clicks on any other id do nothing.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;
import com.ralvotec.R;

final class ActionClickListener implements android.view.View.OnClickListener
{
	final PersonalSpaceActivity activity;
    private ActionClickListener(PersonalSpaceActivity personalspaceactivity)
    {
        super();
        activity = personalspaceactivity;
        
    }

    /**
     * The byte argument is never read. This constructor only forwards to the private one.
     */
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

        case R.id.btn_refresh: 
        activity.initViews();
        activity.fetchFeeds();
            break;
        }
    }

}
