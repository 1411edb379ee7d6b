package com.ralvotec.ui.wxclient;

import android.view.View;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.util.DownloadDialog;
import com.ralvotec.util.FlashLauncher;
import com.ralvotec.util.ItemPickerDialog;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.util.VideoLauncher;

/**
 * Dispatches by view id. Clicks on ids not listed here do nothing.
 */
public final class ReviewActionClickListener implements View.OnClickListener
{
	public ReviewActionClickListener(ReviewSharePraiseActivity activity) {
		this.activity = activity;
	}
	
	final ReviewSharePraiseActivity activity;
	
	@Override
	public final void onClick(View paramView)
	{
		switch (paramView.getId())
		{
			case 2131099782:
			{
				// When offline, a toast is shown and the share picker never opens.
				if (!ESchoolApplication.isNetworkConnected()) {
					ToastUtil.show(activity.appContext, activity.appContext.getResources().getString(2131427436));
					return;
				} 
				
				ItemPickerDialog.showPickerDialog(activity, 
						activity.getString(2131427451),
						this.activity.getResources().getStringArray(2131558405),
						new ReviewShareDialogListener(this));
				break;
			}
			case 2131099955: 
			{
				String url_video_path = activity.shareFeedData.gettargeturl();
				// The download dialog opens only for a URL that starts with that string resource.
				// A null URL or any other URL does nothing.
				if (url_video_path==null || !url_video_path.startsWith(activity.appContext.getResources().
						getString(2131427431))){
					
				} else {
					new DownloadDialog(activity).showDownloadDialogPositive(url_video_path);
				}
				break;
			}
			case 2131099954: 
			{
				String url_video_dialog = activity.shareFeedData.gettargeturl();
				new FlashLauncher(activity.appContext).open(url_video_dialog);
				break;
			}
			case 2131099958:{
				String url_video = activity.shareFeedData.gettargeturl();
				String type = activity.shareFeedData.getsharetype();
				
				if (type.equals("video")){
					if (url_video!=null && url_video.startsWith("http://")){
						new VideoLauncher(activity.appContext).play(url_video);
					}
				} else {
					new FlashLauncher(activity.appContext).open(url_video);
				}
				break;
			}
		}
	}
	
}
