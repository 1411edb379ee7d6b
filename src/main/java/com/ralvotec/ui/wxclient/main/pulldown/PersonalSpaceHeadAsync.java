/*
 * Fetches a user's space summary off the UI thread by passing params[0] to
 * SpaceService.getUserSpace, then refreshes the header. If that call throws, the task returns an
 * empty ApiResult rather than null. onPostExecute writes the friend, album, blog and share counts
 * into adapter.tvList by index. It then posts the picture URL as message 0 to adapter.handler,
 * which is a HeadBgHandler.
 */
package com.ralvotec.ui.wxclient.main.pulldown;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.TextView;

import com.ralvotec.core.api.model.ApiResult;
import com.ralvotec.model.QUserSpace;
import com.ralvotec.service.SpaceService;

public class PersonalSpaceHeadAsync extends AsyncTask<String, Void, ApiResult<QUserSpace>>{
	public final PersonalSpacePullDownAdapter adapter;
	public PersonalSpaceHeadAsync(PersonalSpacePullDownAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	protected ApiResult<QUserSpace> doInBackground(String... params) {
		ApiResult<QUserSpace> apiResult = new ApiResult<QUserSpace>();
		try {
			apiResult = SpaceService.getUserSpace(params[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apiResult;
	}
	
	@Override
	protected void onPostExecute(ApiResult<QUserSpace> result)
	{
		super.onPostExecute(result);
		if(result!=null)
        {
			// If the result object is missing, the reads below throw, and the catch drops the rest
			// of the update, including the background message.
			try{
				for(int i=0;i<adapter.tvList.size();i++)
				{
					// A null entry ends the whole update, so later counts and the background
					// message are skipped. Entries past index 3 are ignored.
					if(adapter.tvList.get(i)==null)
					{
						return;
					}
					switch(i)
					{
						case 0:((TextView)adapter.tvList.get(i)).setText(result.getResultObject().getFriendnum()+"");break;
						case 1:((TextView)adapter.tvList.get(i)).setText(result.getResultObject().getAlbumnum()+"");break;
						case 2:((TextView)adapter.tvList.get(i)).setText(result.getResultObject().getBlognum()+"");break;
						case 3:((TextView)adapter.tvList.get(i)).setText(result.getResultObject().getSharenum()+"");break;
					}
				}
				Message msg = Message.obtain();
				msg.what = 0;
				msg.obj = result.getResultObject().getPicurl();
				adapter.handler.sendMessage(msg);
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}
}
