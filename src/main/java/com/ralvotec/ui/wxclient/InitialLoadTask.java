/*
 * Loads the first page of feeds off the UI thread. doInBackground calls getMyFeeds with a path
 * string and stores the result in activity.feedResult. onPostExecute then runs on the UI thread
 * and posts the page list to activity.handler as message 0. If there is no result, it shows a
 * toast instead.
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

final class InitialLoadTask extends AsyncTask
{
	final PersonalSpaceActivity activity;
    private InitialLoadTask(PersonalSpaceActivity personalspaceactivity)
    {
        super();
        activity = personalspaceactivity;
        
    }

    /**
     * The byte argument is never read; this constructor only forwards to the private one.
     */
    InitialLoadTask(PersonalSpaceActivity personalspaceactivity, byte unused)
    {
        this(personalspaceactivity);
    }

    private ApiResult<List<QUserFeed>> loadUserFeeds(String paramString[])
    {
        // Only RestClientException is caught. When it is thrown, whatever feedResult held before
        // is returned, which may be null or a result from an earlier call.
        try {
        	// feedResult is a field on the activity that LoadMoreTask and RefreshTask also write,
        	// so whichever call finishes last determines its value.
        	activity.feedResult = SpaceService
					.getMyFeeds(paramString[0]);
        } catch (RestClientException e) {
        	e.printStackTrace();
        }
        return activity.feedResult;
    }

    protected final Object doInBackground(Object aobj[])
    {
        return loadUserFeeds((String[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        ApiResult result = (ApiResult)obj;
        super.onPostExecute(result);
        // On null only a toast appears and no message is sent, so the handler never learns that
        // the load ended.
        if(result == null)
        {
        	ToastUtil.show(activity.appContext, activity.appContext
        			.getResources().getString(R.string.no_data_return),
        			Toast.LENGTH_SHORT);
        } else
        {
            Message message = activity.handler.obtainMessage(0);
            message.obj = result.getResultObject();
            message.sendToTarget();
        }
    }
}
