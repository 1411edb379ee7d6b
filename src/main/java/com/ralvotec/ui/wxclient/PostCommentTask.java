/*
 * Posts the text in the activity's comment input as a new comment, then updates the loading
 * dialog, the input and the shared page cache on the UI thread. postComment builds the comment
 * from the current user id, the static feed data's target id and type, and the current time, then
 * posts it to the first URL. The comment the server returns becomes the result, or null on any
 * exception.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.model.QUserComment;

import java.util.Calendar;

/**
 * 发表评论 AsyncTask
 *
 */
public final class PostCommentTask extends AsyncTask
{
	public PostCommentTask(ReviewSharePraiseActivity activity) {
		this.activity = activity;
	}
	
	private ReviewSharePraiseActivity activity;
	private QUserComment postComment(String... urls) {
		QUserComment comment = new QUserComment();
		comment.setUid(ESchoolApplication.getUserInfo().userId);
		comment.setMsgtype(0);
		comment.setMessage(activity.commentInput.getText().toString());
		comment.setTargetid(ReviewSharePraiseActivity.feedData.getTargetid());
		comment.setTargettype(ReviewSharePraiseActivity.feedData.getTargetidtype());
		comment.setIp(null);
		comment.setCommentdate(Calendar.getInstance().getTime());
		QUserComment comment_post = null;
		try {
			
			// postForObject sends the comment as the request body and maps the response back into
			// a QUserComment.
			comment_post = ESchoolApplication.getInstance().getRestTemplate().postForObject(urls[0], comment, QUserComment.class);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return comment_post;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected final Object doInBackground(Object... params) {
		String[] p = new String[params.length];
		for (int c = 0; c < params.length; c++) {
			// Each raw parameter is cast to String, so a non-String argument throws
			// ClassCastException here.
			p[c] = (String) params[c];
		}
		return postComment(p);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		QUserComment commentInfo = (QUserComment) result;
		super.onPostExecute(commentInfo);
		// The dialog is closed whatever the result. Only a non-null comment clears the input and
		// goes to the front of the cache, with message 18; otherwise the failure is shown.
		activity.loadingDialog.setMessageText(activity.appContext.getResources().getString(R.string.review_success));			
		activity.loadingDialog.dismiss();
		
		if (commentInfo != null) {
			activity.commentInput.setText("");
			ReviewSharePraiseActivity.pageCache.add(0,commentInfo);
			activity.handler.obtainMessage(18).sendToTarget();
		} else {
			Toast.makeText(activity.appContext, "评论发表失败", Toast.LENGTH_SHORT).show();
		}
	}
}
