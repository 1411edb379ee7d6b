/*
 * Dispatches clicks on the review page's share, document, link and player views by view id. Share
 * needs a network connection and then opens a picker dialog whose choice goes to
 * ReviewShareDialogListener. The other three read the target URL from the activity's shareFeedData
 * and hand it to the downloader, the flash launcher or the video player.
 */
package com.ralvotec.ui.wxclient;

import android.view.View;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.util.DownloadDialog;
import com.ralvotec.util.FlashLauncher;
import com.ralvotec.util.ItemPickerDialog;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.util.VideoLauncher;

public final class ReviewActionClickListener implements View.OnClickListener
{
	public ReviewActionClickListener(ReviewSharePraiseActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Package-visible so ReviewShareDialogListener can reach the activity through this listener.
	 */
	final ReviewSharePraiseActivity activity;
	
	@Override
	public final void onClick(View paramView)
	{
		switch (paramView.getId())
		{
			case R.id.btn_share:
			{
				if (!ESchoolApplication.isNetworkConnected()) {
					ToastUtil.show(activity.appContext, activity.appContext.getResources().getString(R.string.no_network));
					return;
				} 
				
				ItemPickerDialog.showPickerDialog(activity, 
						activity.getString(R.string.send_img),
						this.activity.getResources().getStringArray(R.array.send_img_item),
						new ReviewShareDialogListener(this));
				break;
			}
			case R.id.shareid_iv_doc: 
			{
				String url_video_path = activity.shareFeedData.gettargeturl();
				// Only URLs that start with the app's http string resource are offered for
				// download; null or other URLs do nothing.
				if (url_video_path==null || !url_video_path.startsWith(activity.appContext.getResources().
						getString(R.string.http))){
					
				} else {
					new DownloadDialog(activity).showDownloadDialogPositive(url_video_path);
				}
				break;
			}
			case R.id.shareid_tv_link: 
			{
				String url_video_dialog = activity.shareFeedData.gettargeturl();
				new FlashLauncher(activity.appContext).open(url_video_dialog);
				break;
			}
			case R.id.shareid_iv_player:{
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
