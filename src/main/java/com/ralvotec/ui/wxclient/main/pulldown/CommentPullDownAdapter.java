/*
 * Shows a list of user comments, one row each, with the author's name, the text, a formatted time
 * and a 128x128 avatar. A "more" control is shown only when the signed-in user wrote the comment
 * or owns the feed held in ESchoolApplication.userFeed. Tapping it opens a dialog of options from
 * the comment_del array. Choosing the first option starts a CheckServiceTask with the adapter's
 * Handler, the row position and the comment id; choosing the second just closes the dialog. The
 * list is kept in a static field, so each new adapter replaces the list that every instance reads.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.model.QUserComment;
import com.ralvotec.ui.adapter.TextItemAdapter;
import com.ralvotec.ui.async.CheckServiceTask;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.ui.wxclient.CommentList;
import com.ralvotec.ui.wxclient.ReviewSharePraiseActivity;
import com.ralvotec.util.DateTimeHelper;

public class CommentPullDownAdapter extends BaseAdapter {

	/**
	 * Static and shared: the constructor overwrites it, so the newest adapter's list is the one
	 * every instance's getCount, getItem and getView use.
	 */
	static CommentList userCommentList;
	private LayoutInflater inflater;
	static final String TAG=CommentPullDownAdapter.class.getSimpleName();
	private Context context;
    Handler handler;
	
	/**
	 * Builds the dialog on ESchoolApplication.foregroundActivity, so an activity must be
	 * registered there when a row's control is tapped. It shows the dialog before filling its
	 * ListView.
	 */
	final void initDialog(final String commentId, final int position) {
		final Dialog dialog = new Dialog(ESchoolApplication.foregroundActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.common_lv_dialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		ListView lv=(ListView) dialog.findViewById(R.id.lv_common_dialog);
		String[] content = context.getResources().getStringArray(R.array.comment_del);
		lv.setAdapter(new TextItemAdapter(context, content));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int item, long id) {
				switch (item) {
				case 0:
					dialog.dismiss();
					// The comment id goes in as the task's only String argument, and the position
					// goes with it so the Handler can tell which row was acted on.
					new CheckServiceTask(handler, position).execute(new String[] { commentId });
					break;
				case 1:
					dialog.dismiss();
					break;
				default:
					break;
				}
			
			}
		});
	}


	public CommentPullDownAdapter(Context context, CommentList userCommentList,Handler handler){
		// This new list is replaced at once by the next line, so only the list passed in is kept.
		CommentPullDownAdapter.userCommentList=new CommentList();
		CommentPullDownAdapter.userCommentList=userCommentList;
		this.context=context;
		inflater=LayoutInflater.from(context);
		this.handler=handler;
	}

	@Override
	public int getCount() {
		return CommentPullDownAdapter.userCommentList.size();
	}

	@Override
	public Object getItem(int i) {
		return CommentPullDownAdapter.userCommentList.get(i);
	}

	/**
	 * Every row reports id 0, so rows are told apart only by position.
	 */
	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int i, View v, ViewGroup vg) {
		ViewHolder mHolder;
		// A new row is inflated and its child views are cached in a ViewHolder tag; a recycled row
		// reuses that tag.
		if (v == null) {
			mHolder=new ViewHolder();
			v = inflater.inflate( R.layout.item_user_comment, null);
			mHolder.ll_doid = (LinearLayout) v.findViewById(R.id.ll_doid);
			mHolder.avator = (TTImageView) v.findViewById(R.id.avator);
			mHolder.username = (TextView) v.findViewById(R.id.username);
			mHolder.feedtime = (TextView) v.findViewById(R.id.feedtime);
			mHolder.message = (TextView) v.findViewById(R.id.message);
			mHolder.rl_more=(RelativeLayout) v.findViewById(R.id.rl_more);
			v.setTag(mHolder);
		} else {
			mHolder=(ViewHolder) v.getTag();
		}
        
		mHolder.username.setText(userCommentList.get(i).getUserName());
		mHolder.message.setText(userCommentList.get(i).getMessage());
		// If formatting throws, feedTime stays null and the time view is given null text.
		String feedTime=null;
		try {
			feedTime=DateTimeHelper.formatDateTime(userCommentList.get(i).getCommentdate());
		} catch (Exception e) {
			e.printStackTrace();
		}
		mHolder.feedtime.setText(feedTime);
		
		// Visibility is set in both branches because a recycled row keeps whatever visibility it
		// had for its last comment.
		if(ESchoolApplication.getUserInfo().userId.equals(userCommentList.get(i).getUid())||ESchoolApplication.getUserInfo().userId.equals(ESchoolApplication.userFeed.getUid())){
			mHolder.rl_more.setVisibility(View.VISIBLE);
		}else mHolder.rl_more.setVisibility(View.GONE);
		if(userCommentList.get(i).getUserIcon()!=null && userCommentList.get(i).getUserIcon().startsWith("http://")){
	        // The default avatar is set only on a cache miss, so a recycled row does not show the
	        // last user's picture while the new one loads.
	        if(!ImageCache.getInstance().isCached(userCommentList.get(i).getUserIcon() + "?imageView/2/w/" + 128 + "/h/" + 128)){
	    		mHolder.avator.setImageDrawable(context.getResources().getDrawable(R.drawable.avator_default));
	        }
	        mHolder.avator.loadImage(userCommentList.get(i).getUserIcon() + "?imageView/2/w/" + 128 + "/h/" + 128);
		}
		else{
			mHolder.avator.setImageDrawable(context.getResources().getDrawable(R.drawable.avator_default));
		}

		// The listener is set again on every call, so it captures this call's position i and not
		// the one from the row's earlier use.
		mHolder.rl_more.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Log.d(TAG, "--position->>"+i);
				Log.d(TAG, "--userCommentList.size()->>"+CommentPullDownAdapter.userCommentList.size());
				try {
					// If the list has changed since the row was drawn, the lookup at i can throw;
					// the catch below prints it and opens no dialog.
					QUserComment qc=(QUserComment) CommentPullDownAdapter.userCommentList.get(i);
					ReviewSharePraiseActivity rs=new ReviewSharePraiseActivity();
					initDialog(qc.getCommentid()+"", i);
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}
		});
		return v;
	}
	
	public static class ViewHolder{
		public TTImageView avator;
		public TextView username;
		public TextView feedtime;
		public TextView message;
		public LinearLayout ll_doid;
		public RelativeLayout rl_more;
	}

}
