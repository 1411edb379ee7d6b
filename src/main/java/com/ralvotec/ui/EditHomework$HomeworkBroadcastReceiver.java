package com.ralvotec.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.HomeWorkData;
import com.ralvotec.store.MessageStore;
import com.ralvotec.ui.wxclient.ESchoolClient;

public class EditHomework$HomeworkBroadcastReceiver extends BroadcastReceiver {

	final EditHomework owner;

	public EditHomework$HomeworkBroadcastReceiver(EditHomework owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final HomeWorkData data = (HomeWorkData) intent
				.getSerializableExtra("bundle_key_request_data");

		// 不是自己要发的消息。
		if (this.owner.pendingHomeworks.get(data.id) == null) {
			return;
		}
		// Removing before checking the state keeps the map size equal to the replies still
		// awaited.
		this.owner.pendingHomeworks.remove(data.id);
		final BaseData responseData = data.getResponseData();
		if (responseData != null
				&& "success".equals(responseData.getState())) {
			// Successful titles accumulate with a trailing space and become the stored receiver
			// id.
			this.owner.sentTitles = this.owner.sentTitles + data.title + " ";
			String str = data.title + " 发送成功";
			Toast.makeText(this.owner.context, str, Toast.LENGTH_SHORT).show();
			this.owner.loadingDialog.setMessageText(str);
			// Only the last awaited reply stores the homework once and returns to the client's
			// page 2. CLEAR_TOP drops screens above it.
			if (this.owner.pendingHomeworks.size() == 0) {
				// 将本地化数据入库
				data.receiver.userId = this.owner.sentTitles;
				data.sender.userId = ESchoolApplication.getUserInfo().userId;
				MessageStore.saveHomework(data, "HomeWorks", this.owner.sentTitles);
				Intent localHandleIntent = new Intent(
						"intent_message_new_create_local_notice_handle_data");
				this.owner.sendBroadcast(localHandleIntent);
				if (this.owner.loadingDialog.isShowing()) {
					this.owner.loadingDialog.dismiss();
				}
				Intent backIntent = new Intent(this.owner, ESchoolClient.class);
				backIntent.putExtra("ui_maineschool_page_index", 2);
				backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.owner.startActivity(backIntent);
				this.owner.finish();
			}
		} else if (responseData != null
				&& "error".equals(responseData.getState())) {
			final String str = data.title + " 发送失败";
			this.owner.loadingDialog.setMessageText(str);
			Log.e("SendHomeWork", str);
			Toast.makeText(this.owner.context, str, Toast.LENGTH_SHORT).show();
			// 将本地化数据入库
			if (this.owner.pendingHomeworks.size() == 0
					&& this.owner.sentTitles.length() > 0) {
				data.receiver.userId = this.owner.sentTitles;
				MessageStore.saveHomework(data, "HomeWorks", this.owner.sentTitles);
				Intent localHandleIntent = new Intent(
						"intent_message_new_create_local_notice_handle_data");
				this.owner.sendBroadcast(localHandleIntent);
				if (this.owner.loadingDialog.isShowing()) {
					this.owner.loadingDialog.dismiss();
				}
			}
		}

	}
}
