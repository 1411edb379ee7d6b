/*
 * Opens the reply screen for a tapped leave message with the down_up/up_down transition. The
 * message's leave id goes as a string under bundle_key_class_space_selected_leaveid.
 */
package com.ralvotec.ui.wxclient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ralvotec.R;
import com.ralvotec.model.QSpaceLeaveMsg;

final class LeaveMsgItemClickListener implements OnItemClickListener {
  final ClassSpaceActivity activity;

  LeaveMsgItemClickListener(ClassSpaceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position 0 is the list header.
    if (position > 0) {
      Intent intent = new Intent();
      intent.setClass(activity.context, ClassSpaceLeaveMsgReplyActivitiy.class);
      Bundle bundle = new Bundle();
      // Because of the header row, the adapter position minus one indexes activity.leaveMsgs; for
      // example, position 3 opens leaveMsgs.get(2).
      String temp =
          String.valueOf(((QSpaceLeaveMsg) activity.leaveMsgs.get(position - 1)).getLeaveid());
      bundle
          .putString(
              "bundle_key_class_space_selected_leaveid",
              new StringBuilder(temp).toString());
      intent.putExtras(bundle);
      activity.startActivity(intent);
      activity.overridePendingTransition(R.anim.down_up, R.anim.up_down);
    }
  }
}
