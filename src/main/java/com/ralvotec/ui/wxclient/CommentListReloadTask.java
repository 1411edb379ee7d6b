/*
 * Reloads the comment list from a URL in the background and posts it to the activity's handler as
 * message 1, where the first load uses message 0. Any exception, not only REST errors, is caught
 * and printed, so on failure the posted obj is null.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.os.Message;

import com.ralvotec.base.ESchoolApplication;

final class CommentListReloadTask extends AsyncTask<String, Void, Object>
{
    private CommentListReloadTask(ReviewSharePraiseActivity activity)
    {
        this.activity = activity;
    }

    CommentListReloadTask(ReviewSharePraiseActivity activity, byte unused)
    {
        this(activity);
    }
	private ReviewSharePraiseActivity activity;
	private static CommentList reloadComments(String url){
		CommentList commentList = null;
		
		try {
			commentList = ESchoolApplication.getInstance().getRestTemplate().getForObject(url, CommentList.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return commentList;
	}

	@Override
	protected final Object doInBackground(String... params) {
		return reloadComments(params[0]);
	}
	
	
	@Override
	protected final void onPostExecute(Object result) {  
		super.onPostExecute(result);
		CommentList commentList = new CommentList();
		commentList = (CommentList) result;
	
		Message msg = activity.handler.obtainMessage(1);
		msg.obj = commentList;
		msg.sendToTarget();
	}
}
