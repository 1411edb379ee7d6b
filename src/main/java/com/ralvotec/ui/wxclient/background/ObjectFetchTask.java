/*
 * Fetches a FeedList from the URL in the first parameter and posts it to the host's feed handler
 * as message 0, but only when one came back. A failed request instead posts message 20 with no
 * payload straight from the background thread, and the null result then sends nothing more.
 */
package com.ralvotec.ui.wxclient.background;

import android.os.AsyncTask;
import android.os.Message;

import com.ralvotec.ui.wxclient.FeedList;
import com.ralvotec.base.ESchoolApplication;

final class ObjectFetchTask extends AsyncTask<String , Void , Object> {
    final FeedFragment host;

    private ObjectFetchTask(FeedFragment f) {
        super();
        host = f;
    }


    ObjectFetchTask(FeedFragment f,  byte b0) {
        this(f);
    }



    private Object fetchObject( String... params) {
        FeedList data = null;
        try {
            data =  ESchoolApplication.getInstance().getRestTemplate().getForObject(params[0], FeedList.class);
        } catch (Exception e) {
           // The handler delivers the message on its own thread, so posting it from doInBackground
           // is allowed.
           host.feedHandler.obtainMessage(20).sendToTarget();
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected Object doInBackground(String... params) {
        return  fetchObject(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if(result != null) {
            FeedList data = (FeedList)result;
            Message message = host.feedHandler.obtainMessage(0);
            message.obj = data;
            message.sendToTarget();
        }
    }
}
