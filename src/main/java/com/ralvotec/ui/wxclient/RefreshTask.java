/*
 * Fetches page 1 again off the UI thread for a refresh. On success onPostExecute posts the page
 * list to activity.handler as message 1. On failure it shows a toast and stops the refresh
 * indicator.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QUserFeed;
import com.ralvotec.service.SpaceService;
import com.ralvotec.util.ToastUtil;

import java.util.List;

final class RefreshTask extends AsyncTask
{
	final PersonalSpaceActivity activity;
    private RefreshTask(PersonalSpaceActivity personalspaceactivity)
    {
        super();
        activity = personalspaceactivity;
        
    }

    /**
     * The byte argument is never read; this constructor only forwards to the private one.
     */
    RefreshTask(PersonalSpaceActivity personalspaceactivity, byte unused)
    {
        this(personalspaceactivity);
    }

    /**
     * Unlike the other loaders, any Exception is caught; on failure null is returned.
     */
    private ApiResult<List<QUserFeed>> refreshFeeds(String[] paramArrayOfString)
    {
        try {
        	// activity.feedResult is also written by InitialLoadTask and LoadMoreTask.
        	activity.feedResult = SpaceService
					.getMyFeeds(paramArrayOfString[0]);
        } catch (Exception e) {
        	e.printStackTrace();
        	return null;
        }
        return activity.feedResult;
    }

    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
        return refreshFeeds((String[])paramArrayOfObject);
    }

    protected final void onPostExecute(Object obj)
    {
        ApiResult result = (ApiResult)obj;
        super.onPostExecute(result);
        // Null when the call failed or no call has ever set feedResult; then only a toast is shown.
        if(result == null)
        {
        	ToastUtil.show(activity.appContext, activity.appContext
        			.getResources().getString(R.string.no_data_return),
        			Toast.LENGTH_SHORT);
        	activity.pullDownView.notifyDidRefresh();
        } else
        {
            // The page list travels as obj and is null when getResultObject returns null.
            Message message = activity.handler.obtainMessage(1);
            message.obj = result.getResultObject();
            message.sendToTarget();
        }
    }
}
