package com.ralvotec.ui.pushinformation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageType;
import com.ralvotec.datainfo.ChatData;

public class ParentingknowledgeListActivity$ParentingBroadcastReceiver extends BroadcastReceiver
{
  final ParentingknowledgeListActivity activity;

  public ParentingknowledgeListActivity$ParentingBroadcastReceiver(ParentingknowledgeListActivity paramParentingknowledgeListActivity)
  {
    this.activity = paramParentingknowledgeListActivity;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // Only non-null extras are handled. The cast below assumes every BaseData sent here is a
    // ChatData.
    BaseData localBaseData = (BaseData)paramIntent.getSerializableExtra("bundle_key_request_data");

    if (localBaseData != null) {
      ChatData localChatData = (ChatData)localBaseData;
      // Appends only infantInformation messages that carry no response data.
      if (localChatData.type == MessageType.infantInformation.getSourceNumberPrefix()) {
        if (localChatData.getResponseData() == null) {
          this.activity.chatAdapter.addMessage(localChatData);

          this.activity.chatAdapter.notifyDataSetChanged();
          // Scrolls to the new last row and hides the empty view, since the list is no longer
          // empty.
          this.activity.listView.setSelection(this.activity.listView.getCount() - 1);
          this.activity.emptyView.setVisibility(8);
        }
      }
    }
  }
}
