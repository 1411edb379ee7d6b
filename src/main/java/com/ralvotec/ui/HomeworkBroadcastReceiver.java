/*
 * Appends homework messages broadcast as "receiverHomeWork" to the open HomeWorkView, hiding its
 * empty view and scrolling to the newest entry.
 */
package com.ralvotec.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvotec.data.HomeWorkReceiverData;

public class HomeworkBroadcastReceiver extends BroadcastReceiver
{
  final HomeWorkView owner;

  public HomeworkBroadcastReceiver(HomeWorkView view)
  {
    this.owner = view;
  }

  public void onReceive(Context context, Intent intent)
  {
    HomeWorkReceiverData receiverData = (HomeWorkReceiverData)intent.getSerializableExtra("bundle_key_request_data");
    // Only items without response data are shown; items carrying a server response are ignored
    // here.
    if ((receiverData != null) && (receiverData.getResponseData() == null))
    {
      if (this.owner.emptyLayout.getVisibility() == View.VISIBLE)
      {
        this.owner.emptyLayout.setVisibility(View.GONE);
      }
      // Writes into the owner's list directly, so the adapter must be notified right after.
      this.owner.chatList.add(receiverData);
      this.owner.chatAdapter.notifyDataSetChanged();
      this.owner.listView.setSelection(this.owner.listView.getCount() - 1);
    }
  }
}
