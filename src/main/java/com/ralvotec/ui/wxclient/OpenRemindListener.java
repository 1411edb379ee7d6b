/*
 * Click handler that starts RemindView from the SettingView activity. overridePendingTransition
 * follows startActivity so the slide-in-right, slide-out-left animation applies to that launch.
 */
package com.ralvotec.ui.wxclient;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralvotec.R;
import com.ralvotec.ui.setting.RemindView;

final class OpenRemindListener implements OnClickListener {
  final SettingView settingView;

  OpenRemindListener(SettingView settingView) {
    super();
    this.settingView = settingView;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(settingView, RemindView.class);
    settingView.startActivity(intent);
    settingView.overridePendingTransition(R.anim.activity_slide_in_right,
        R.anim.activity_slide_out_left);
  }

}
