package com.ralvotec.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.HomeWorkData;

/**
 * 发送作业结果的广播
 */
public class SendHomeworkLoadingView$HomeworkBroadcastReceiver extends BroadcastReceiver{
	final SendHomeworkLoadingView owner;

	public SendHomeworkLoadingView$HomeworkBroadcastReceiver(SendHomeworkLoadingView owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		HomeWorkData homeworkData = (HomeWorkData) (intent.getSerializableExtra("bundle_key_request_data"));
		if (owner.homeWork.getMsgID().equals(homeworkData.getMsgID())) {
			BaseData baseData = homeworkData.getResponseData();
			boolean success = false;
			if(baseData!=null&&"success".equals(baseData.getState())){
				success = true;
			}
			owner.finish();
			Intent intent2 = new Intent(owner, EditHomework.class); 
			Bundle bundle = new Bundle(); 
			bundle.putInt("TYPE", 2); 
			bundle.putBoolean("SendResult", success); 
			intent2.putExtras(bundle);
			owner.startActivity(intent2);
		}
	}
}
