/*
 * Fetches one more page of feeds off the UI thread. onPostExecute runs on the UI thread and posts
 * the page list to activity.handler as message 2. On failure it shows a toast and stops the
 * load-more indicator itself.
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

import org.springframework.web.client.RestClientException;

final class LoadMoreTask extends AsyncTask
{
	final PersonalSpaceActivity activity;
    private LoadMoreTask(PersonalSpaceActivity personalspaceactivity)
    {
        super();
        activity = personalspaceactivity;
        
    }

    /**
     * The byte argument is never read; this constructor only forwards to the private one.
     */
    LoadMoreTask(PersonalSpaceActivity personalspaceactivity, byte unused)
    {
        this(personalspaceactivity);
    }

    /**
     * Only RestClientException is caught; on failure null is returned.
     */
    private ApiResult<List<QUserFeed>> loadMoreFeeds(String paramString[])
    {
        try {
        	// The result is also written to activity.feedResult, which InitialLoadTask and
        	// RefreshTask write too.
        	activity.feedResult = SpaceService
					.getMyFeeds(paramString[0]);
        } catch (RestClientException e) {
        	e.printStackTrace();
        	return null;
        }
        return activity.feedResult;
    }

    protected final Object doInBackground(Object aobj[])
    {
        return loadMoreFeeds((String[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        ApiResult result = (ApiResult)obj;
        super.onPostExecute(result);
        // On null a toast is shown and the load-more indicator is stopped.
        if(result == null)
        {
        	ToastUtil.show(activity.appContext, activity.appContext
        			.getResources().getString(R.string.no_data_return),
        			Toast.LENGTH_SHORT);
        	activity.pullDownView.notifyDidMore();
        } else
        {
            // The page list travels as obj and is null when getResultObject returns null.
            Message message = activity.handler.obtainMessage(2);
            message.obj = result.getResultObject();
            message.sendToTarget();
        }
    }
}
