/*
 * Fetches a comment list from a URL on a background thread and hands it to the activity's handler
 * as message 0 on the UI thread. The rest template maps the response into a CommentList; a
 * RestClientException is printed and leaves the result null, and that null is still posted, so the
 * handler must accept a null obj.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Message;

import com.ralvotec.base.ESchoolApplication;

import org.springframework.web.client.RestClientException;

final class CommentListFetchTask extends AsyncTask<String, Void, Object>
{
    private CommentListFetchTask(ReviewSharePraiseActivity activity)
    {
        this.activity = activity;
    }

    CommentListFetchTask(ReviewSharePraiseActivity activity, byte unused)
    {
        this(activity);
    }
	private ReviewSharePraiseActivity activity;
	private static CommentList fetchComments(String url){
		CommentList commentList = null;
		try { 
			commentList = ESchoolApplication.getInstance().getRestTemplate().getForObject(url, CommentList.class);
		} catch (RestClientException e) { 
			e.printStackTrace(); 
		}
		return commentList;
	}

	@Override
	protected final Object doInBackground(String... params) {
		// Only the first parameter is used, so execute needs at least one URL.
		return fetchComments(params[0]);
	}
	
	@Override
	protected final void onPostExecute(Object result) {  
		super.onPostExecute(result);
		CommentList commentList = (CommentList) result;
		Message msg = activity.handler.obtainMessage(0);
		msg.obj = commentList;
		msg.sendToTarget();
	}
	
}
