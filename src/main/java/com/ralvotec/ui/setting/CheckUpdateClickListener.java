/*
 * Handles a tap on the check-update row: records a "CheckUpdate" analytics event, shows a toast
 * that an update lookup is starting, then asks the application object to check for updates with
 * the about screen as context.
 */
package com.ralvotec.ui.setting;

import android.view.View;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.util.ToastUtil;

final class CheckUpdateClickListener implements View.OnClickListener {
	final AboutMeView aboutMeView;

	CheckUpdateClickListener(AboutMeView view) {
		aboutMeView = view;
	}

	@Override
	public final void onClick(View v) {
		MobclickAgent.onEvent(aboutMeView, "CheckUpdate");
		ToastUtil.showToast(aboutMeView, "准备获取更新信息");
		ESchoolApplication.getInstance().checkForUpdate(aboutMeView, false);
	}

}
