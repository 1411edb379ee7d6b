package com.ralvotec.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvotec.data.BaseData;
import com.ralvotec.datainfo.ChatData;
import com.ralvotec.ui.stack.ActivityStack;
import com.ralvotec.ui.wxclient.ESchoolClient;

// 发送消息结果的广播
public class SendNoticeView$NoticeBroadcastReceiver extends BroadcastReceiver{
	final SendNoticeView owner;

	public SendNoticeView$NoticeBroadcastReceiver(SendNoticeView owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ChatData chatData = (ChatData) (intent.getSerializableExtra("bundle_key_request_data"));
		if(owner.pendingMessages.get(chatData.id) != null){
		BaseData baseData = chatData.getResponseData();
		if(baseData!=null&&"success".equals(baseData.getState())){
			owner.contentEdit.setText("");
			//发送方广播消息，刷新第一页
			Intent intent1 = new Intent("RefreshMsgListView");
			owner.sendBroadcast(intent1);
			
			owner.showToast("发送成功！");
			if (!owner.openedStarter) {
				Intent myIntent = new Intent(owner, ESchoolClient.class);
				myIntent.putExtra("ui_maineschool_page_index", 2);
				myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				owner.startActivity(myIntent);
				owner.finish();
			}
			
			ActivityStack.finishAll();
		}else if(baseData!=null&&"error".equals(baseData.getState())){
			owner.showToast("发送失败！(" + baseData.getErrorDesc()+ ")");
		}
		owner.pendingMessages.clear();
		owner.loadingDialog.dismiss();
		}
	}
}
