/*
 * Applies list-screen updates on the handler's thread, keyed by message code. Code 0 ends the
 * initial load, 1 and 3 end a refresh, 2 ends a load-more, and 1, 2 and 5 redraw the adapter.
 */
package com.ralvotec.ui.pushinformation;

import android.os.Handler;
import android.os.Message;

final class ParentingMessageHandler extends Handler
{
  final ParentingknowledgeListActivity activity;

  ParentingMessageHandler(ParentingknowledgeListActivity paramParentingknowledgeListActivity)
  {
    this.activity = paramParentingknowledgeListActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what) {
    case 0:
      this.activity.pullDownView.notifyDidLoad();
      break;
    case 1:
      this.activity.chatAdapter.notifyDataSetChanged();
      this.activity.pullDownView.notifyDidRefresh();
      break;
    case 2:
      this.activity.chatAdapter.notifyDataSetChanged();
      this.activity.pullDownView.notifyDidMore();
      break;
    case 3:
      this.activity.pullDownView.notifyDidRefresh();
      break;
    // Code 4 and any code above 5 match no case and have no effect.
    case 5:
      this.activity.chatAdapter.notifyDataSetChanged();
    }
  }
}
