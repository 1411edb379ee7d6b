/*
 * Click handler that starts FeedbackView from the SettingView activity. overridePendingTransition
 * follows startActivity so the slide-in-right, slide-out-left animation applies to that launch.
 */
package com.ralvotec.ui.wxclient;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralvotec.R;
import com.ralvotec.ui.setting.FeedbackView;

final class OpenFeedbackListener implements OnClickListener {
  final SettingView settingView;

  OpenFeedbackListener(SettingView settingView) {
    super();
    this.settingView = settingView;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(settingView, FeedbackView.class);
    settingView.startActivity(intent);
    settingView.overridePendingTransition(R.anim.activity_slide_in_right,
        R.anim.activity_slide_out_left);
  }

}
