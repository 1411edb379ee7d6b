/*
 * Click handler that first reports an event named Helps through MobclickAgent. It then opens
 * CommonHtml5ContainerActivity, putting the page address built by ServerSetting.url in the
 * web_app_url extra. The new screen slides in from the right.
 */
package com.ralvotec.ui.wxclient;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.R;
import com.ralvotec.ui.webapp.CommonHtml5ContainerActivity;

final class OpenHelpListener implements OnClickListener {
  final SettingView settingView;

  OpenHelpListener(SettingView settingView) {
    super();
    this.settingView = settingView;
  }

  @Override
  public void onClick(View v) {
    MobclickAgent.onEvent(settingView, "Helps");
    Intent intent = new Intent(settingView, CommonHtml5ContainerActivity.class);
    intent.putExtra("web_app_url", com.ralvotec.base.ServerSetting.url("https://mobile.schoolapp.example/common/questionclient"));
    settingView.startActivity(intent);
    settingView.overridePendingTransition(R.anim.activity_slide_in_right,
        R.anim.activity_slide_out_left);
  }

}
