/*
 * Runs the same FeedList fetch as the other fetch tasks, with the URL taken from the first
 * parameter, and passes a result to the host's feed handler as message 1. Request failures are
 * logged and turned into a null result. The null branch of onPostExecute therefore covers both a
 * failed request and an empty reply.
 */
package com.ralvotec.ui.wxclient.background;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.ralvotec.ui.wxclient.FeedList;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.util.ToastUtil;

/**
 * This fetch variant shows a toast on the host's client and ends its loading state instead of
 * sending a message when nothing came back.
 */
final class ObjectFetchToastTask extends AsyncTask<String , Void , Object> {
    final FeedFragment host;

    private ObjectFetchToastTask(FeedFragment f) {
        super();
        host = f;
    }


    ObjectFetchToastTask(FeedFragment f,  byte b0) {
        this(f);
    }



    private static Object fetchObjectOrToast(String... params) {
        FeedList data = null;
        try {
            data =  ESchoolApplication.getInstance().getRestTemplate().getForObject(params[0], FeedList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected Object doInBackground(String... params) {
        return  fetchObjectOrToast(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if(result == null) {
            // The toast and the loading flag both go through host.client, so the host's client
            // must be set by the time the task finishes.
            ToastUtil.showToast(host.client, host.client.getResources().getString(R.string.text_data_isnull), Toast.LENGTH_SHORT);
            host.client.setLoading(false);
        } else {
            Message message = host.feedHandler.obtainMessage(1);
            message.obj = result;
            message.sendToTarget();
        }
    }

}
