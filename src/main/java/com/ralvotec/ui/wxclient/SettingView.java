/*
 * Settings screen where each of five option rows opens its own screen through a dedicated
 * listener. The logout and back views both route to this activity's onClick. onCreate records the
 * screen as the static instance and pushes it onto ActivityStack. onDestroy clears the instance
 * only if it still refers to this screen.
 */
package com.ralvotec.ui.wxclient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotec.R;
import com.ralvotec.ui.stack.ActivityStack;

/**
 * 设置：新消息提醒、修改密码、意见反馈、帮助、关于、退出登录
 */
public class SettingView extends Activity implements View.OnClickListener {

	public static SettingView instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_view);
		instance = this;
		ActivityStack.pushActivity(this);
		findViewById(R.id.setting_remind).setOnClickListener(new OpenRemindListener(this));
		findViewById(R.id.setting_password).setOnClickListener(new OpenPasswordListener(this));
		findViewById(R.id.setting_feedback).setOnClickListener(new OpenFeedbackListener(this));
		findViewById(R.id.setting_help).setOnClickListener(new OpenHelpListener(this));
		findViewById(R.id.setting_about).setOnClickListener(new OpenAboutMeListener(this));
		findViewById(R.id.setting_logout).setOnClickListener(this);
		findViewById(R.id.setting_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only logout and back are registered here, so every other click is the back button and
		// finishes the screen.
		if (v.getId() == R.id.setting_logout) {
			startActivity(new Intent(this, LogoutConfirm.class));
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
