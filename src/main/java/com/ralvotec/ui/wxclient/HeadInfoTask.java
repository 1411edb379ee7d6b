package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QUserSpace;
import com.ralvotec.service.SpaceService;
import com.ralvotec.util.ToastUtil;

/**
 * Loads the space header for the uid passed to execute and sends it to the handler as code 11.
 */
public final class HeadInfoTask extends AsyncTask
{
	final PersonalSpaceActivity activity;
    public HeadInfoTask(PersonalSpaceActivity personalspaceactivity)
    {
        super();
        activity = personalspaceactivity;
        
    }

    /**
     * Starts from an empty ApiResult; returns null if the call throws or getUserSpace
     * itself returns null.
     */
    private static ApiResult<QUserSpace> loadUserSpace(String[] uids)
    {
        ApiResult<QUserSpace> result = new ApiResult<QUserSpace>();
        try {
        	result = SpaceService.getUserSpace(uids[0]);
        	if (result.apiInvokeSuccess()) {
        		result.getResultObject();
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        	result = null;
        }
		return result;
    }

    protected final Object doInBackground(Object aobj[])
    {
        // execute must be given a String[], or this cast throws ClassCastException.
        return loadUserSpace((String[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        ApiResult result = (ApiResult)obj;
        super.onPostExecute(result);
        // Null if getUserSpace threw or returned null.
        if(result == null)
        {
        	ToastUtil.show(activity.appContext, activity.appContext
        			.getResources().getString(R.string.no_data_return),
        			Toast.LENGTH_SHORT);
        	// Case 11 still binds the feeds with the previous userSpace and stops the indicator.
        	activity.handler.obtainMessage(11).sendToTarget();
        } else
        {
            Message message = activity.handler.obtainMessage(11);
            // Case 11 accepts a null object and keeps the previous userSpace.
            message.obj = result.getResultObject();
            message.sendToTarget();
        }
    }
}
