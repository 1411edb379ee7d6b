/*
 * Pull-to-refresh for PersonalSpaceActivity. It waits 200 ms and posts message 6 if offline.
 * Otherwise it resets paging and, on the UI thread, clears the shared feeds, notifies the adapter
 * and starts RefreshTask with the page-1 path.
 */
package com.ralvotec.ui.wxclient;

import android.util.Log;

import com.ralvotec.base.ESchoolApplication;

final class RefreshRunnable implements Runnable
{
	final PersonalSpaceActivity activity;
    RefreshRunnable(PersonalSpaceActivity personalspaceactivity)
    {
        super();
        activity = personalspaceactivity;
    }

    public final void run()
    {
        String urltemp;
        
        try
        {
            // The sleep blocks whichever thread runs this. An interrupt is only printed, and the
            // refresh still goes on.
            Thread.sleep(200L);
        }
        catch(InterruptedException interruptedexception)
        {
           interruptedexception.printStackTrace();
        }
        try
        {
            if(!ESchoolApplication.isNetworkConnected())
            {
                activity.handler.obtainMessage(6).sendToTarget();
            } else
            {
    			// Resetting pageIndex to 1 with firstLoad true makes the next LoadMoreRunnable run
    			// ask for page 2.
    			activity.pageIndex = 1;
    			PersonalSpaceActivity.firstLoad = true;
    			urltemp = activity.uid + "/"
    					+ ESchoolApplication.getUserInfo().userId + "/"
    					+ activity.pageIndex + "/10";
                Log.d(PersonalSpaceActivity.logTag, "--onRefresh urltemp->>" + urltemp);
    			final String url = urltemp;
    			// The list is cleared on the UI thread because the adapter reads feeds there.
    			// AsyncTask.execute is also meant to be called on the UI thread.
    			activity.runOnUiThread(new Runnable() {
    				public void run() {
    					PersonalSpaceActivity.feeds.clear();
    					if (PersonalSpaceActivity.adapter != null) {
    						PersonalSpaceActivity.adapter.notifyDataSetChanged();
    					}
    					RefreshTask mRefreshTask = new RefreshTask(activity, (byte) 0);
    					mRefreshTask.execute(new String[] { url });
    				}
    			});
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
