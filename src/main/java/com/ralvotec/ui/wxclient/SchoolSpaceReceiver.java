/*
 * Broadcast receiver for SchoolSpaceActivity. RefresHomePageNewMsg refreshes the new-message area
 * and scrolls to the top. on_user_scenes_switch runs the static scene switch, then reloads data
 * and refreshes the pages, in that order.
 */
package com.ralvotec.ui.wxclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SchoolSpaceReceiver extends BroadcastReceiver {
  final SchoolSpaceActivity activity;

  public SchoolSpaceReceiver(SchoolSpaceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {

    if ("RefresHomePageNewMsg".equals(intent.getAction())) {
      activity.refreshHomePageNewMsg();

      activity.scrollView.smoothScrollTo(0, 0);
    } else if ("on_user_scenes_switch".equals(intent.getAction())) {
      SchoolSpaceActivity.onUserScenesSwitch();

      activity.loadData();
      activity.refreshPages();
    }
  }

}
