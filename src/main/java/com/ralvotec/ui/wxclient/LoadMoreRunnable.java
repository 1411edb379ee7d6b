/*
 * Requests the next page of feeds. It builds a path from uid, the logged-in userId, pageIndex and
 * a page size of 10, then starts LoadMoreTask. If there is no network it posts message 7 instead.
 */
package com.ralvotec.ui.wxclient;

import android.util.Log;

import com.ralvotec.base.ESchoolApplication;

final class LoadMoreRunnable implements Runnable
{
	final PersonalSpaceActivity activity;
    LoadMoreRunnable(PersonalSpaceActivity personalspaceactivity)
    {
        super();
        activity = personalspaceactivity;
    }

    public final void run()
    {
        try
        {
			// pageIndex moves forward only while the static firstLoad flag is true, and the flag
			// is then cleared. For example, after a refresh sets pageIndex 1 and firstLoad true,
			// this run asks for page 2. A later run asks for page 2 again unless firstLoad was set
			// back to true.
			if (PersonalSpaceActivity.firstLoad) {
				activity.pageIndex++;
				PersonalSpaceActivity.firstLoad = false;
			}
			String urltemp = activity.uid + "/"
					+ ESchoolApplication.getUserInfo().userId + "/"
					+ activity.pageIndex + "/10";
            Log.d(PersonalSpaceActivity.logTag, "--onMore urltemp->>" + urltemp);
			LoadMoreTask mLoadMoreTask = new LoadMoreTask(activity, (byte) 0);
			if (!ESchoolApplication.isNetworkConnected()) {
				activity.handler.obtainMessage(7).sendToTarget();
			} else {
				mLoadMoreTask.execute(new String[] { urltemp });
			}
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
