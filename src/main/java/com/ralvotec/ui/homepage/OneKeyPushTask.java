/*
 * Runs a one-key push request in the background and drives the invite screen through its handler.
 * It sends message 1 before the run, message 2 after it, and what 3 messages carrying a status
 * text for progress. Only a response state of "success" shows a toast, broadcasts
 * RefreshMsgListView and closes the activity.
 */
package com.ralvotec.ui.homepage;

import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.OnekeyPush;
import com.ralvotec.ui.async.AsyncInvokeRemoteServiceTask;
import com.ralvotec.util.ToastUtil;

final class OneKeyPushTask extends AsyncInvokeRemoteServiceTask{
	final KeyInviteActivity activity;
	
	OneKeyPushTask(KeyInviteActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean handleResponse(BaseData response) {
		OnekeyPush request = (OnekeyPush) response;
		BaseData responseStatus = request.getResponseData();
		// Returns true only for success. Null response data or any other state returns false and
		// leaves the activity open.
		if (responseStatus!=null&&"success".equals(responseStatus.getState())) {
			ToastUtil.show(activity.context, "一键推送发送成功");
			Intent data = new Intent("RefreshMsgListView");
			activity.sendBroadcast(data);
			activity.finish();
			return true;
		}else if(responseStatus!=null&&"error".equals(responseStatus.getState())){
		}
		return false;
	}
	
	
	protected void onPostExecute(Boolean result){
		super.onPostExecute(result);
		activity.handler.sendEmptyMessage(2);
	}
	
	@Override
	protected void onPreExecute() {
		activity.handler.sendEmptyMessage(1);
		super.onPreExecute();
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		int statusCode = values[0];
		Message msg = new Message();
		// Codes 1, 2, 4 and 5 each map to a status text, and code 5 also shows a toast. Other
		// codes send nothing.
		switch(statusCode){
		case 1:
			msg.what = 3;
			msg.obj = "操作中...";
			activity.handler.sendMessage(msg);
			break;
		case 4:
			msg.what = 3;
			msg.obj = "操作成功";
			activity.handler.sendMessage(msg);
			break;
		case 5:
			msg.what = 3;
			msg.obj = "发送失败";
			activity.handler.sendMessage(msg);
			Toast.makeText(activity.context, "发送失败", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			msg.what = 3;
			msg.obj = "操作失败";
			activity.handler.sendMessage(msg); 
			break;
		}
	}
}
