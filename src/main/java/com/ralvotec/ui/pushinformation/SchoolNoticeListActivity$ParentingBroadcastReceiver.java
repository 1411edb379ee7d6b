package com.ralvotec.ui.pushinformation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageType;
import com.ralvotec.datainfo.ChatData;

public class SchoolNoticeListActivity$ParentingBroadcastReceiver extends BroadcastReceiver
{
  final SchoolNoticeListActivity activity;

  public SchoolNoticeListActivity$ParentingBroadcastReceiver(SchoolNoticeListActivity paramSchoolNoticeListActivity)
  {
    this.activity = paramSchoolNoticeListActivity;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // Only non-null extras are handled. The cast below assumes every BaseData sent here is a
    // ChatData.
    BaseData localBaseData = (BaseData)paramIntent.getSerializableExtra("bundle_key_request_data");

    if (localBaseData != null) {
      ChatData localChatData = (ChatData)localBaseData;
      // Accepts only infantInformation messages without response data.
      if (localChatData.type == MessageType.infantInformation.getSourceNumberPrefix()) {
        if (localChatData.getResponseData() == null) {
          this.activity.noticeAdapter.addMessage(localChatData);

          this.activity.noticeAdapter.notifyDataSetChanged();
          // Scrolls to the appended last row and hides the empty view.
          this.activity.listView.setSelection(this.activity.listView.getCount() - 1);
          this.activity.emptyView.setVisibility(8);
        }
      }
    }
  }
}
