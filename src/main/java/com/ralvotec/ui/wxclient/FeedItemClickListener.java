/*
 * Opens ReviewSharePraiseActivity for a tapped feed row. The chosen feed is handed over through
 * the static fields ESchoolApplication.sessionCount and userFeed, not through intent extras.
 */
package com.ralvotec.ui.wxclient;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;

final class FeedItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final PersonalSpaceActivity activity;
    FeedItemClickListener(PersonalSpaceActivity activitylisview1)
    {
        activity = activitylisview1;
    }

    public final void onItemClick(AdapterView adapterview, View view, int position,
            long arg3)
    {
        		 Log.d(PersonalSpaceActivity.logTag, "item");
		// 如果adapter中设置了个head，postion-1才是对应list中的位置
		if (position > 0) {
			// Position 0 does nothing. As an example, position 3 maps to feeds index 2, which is
			// stored in sessionCount and then used to read userFeed.
			ESchoolApplication.sessionCount = position - 1;
			ESchoolApplication.userFeed = PersonalSpaceActivity.feeds.get(ESchoolApplication.sessionCount);
			Intent intent = new Intent();
			intent.setClass(activity.appContext,
					ReviewSharePraiseActivity.class);
			activity.startActivity(intent);
			// The slide-in transition is applied right after startActivity, so it affects this
			// launch.
			activity.overridePendingTransition(R.anim.slide_left_in,
					R.anim.hold);
		}
    }
}
