/*
 * Fetches a FeedList from the URL in the first parameter and posts the result to the host's feed
 * handler as message 2, whatever the outcome. A failed request is only logged, so the message then
 * carries null and the handler has to accept it.
 */
package com.ralvotec.ui.wxclient.background;

import android.os.AsyncTask;
import android.os.Message;

import com.ralvotec.ui.wxclient.FeedList;
import com.ralvotec.base.ESchoolApplication;

final class ObjectFetchQuietTask extends AsyncTask<String , Void , Object> {
    final FeedFragment host;

    private ObjectFetchQuietTask(FeedFragment f) {
        super();
        host = f;
    }


    ObjectFetchQuietTask(FeedFragment f,  byte b0) {
        this(f);
    }



    private static Object fetchObjectQuietly(String... params) {
        FeedList data = null;
        try {
            // Only params[0] is read, and an empty parameter array throws inside the try, so it
            // also ends as a null result.
            data =  ESchoolApplication.getInstance().getRestTemplate().getForObject(params[0], FeedList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected Object doInBackground(String... params) {
        return  fetchObjectQuietly(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        Message message = host.feedHandler.obtainMessage(2);
        message.obj = result;
        message.sendToTarget();
    }

}
