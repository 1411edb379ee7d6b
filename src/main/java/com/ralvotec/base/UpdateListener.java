/*
 * Handles the update check's status code. Code 0 opens the update dialog; codes 1, 2 and 3 show
 * toasts for no update, no wifi and timeout. In silent mode nothing is shown, and any other code
 * is ignored.
 */
package com.ralvotec.base;

import android.content.Context;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.mobclick.android.UmengUpdateListener;
import com.ralvotec.util.ToastUtil;

final class UpdateListener implements UmengUpdateListener {

		final ESchoolApplication application;


		private final boolean silent;
		private final Context context;

		UpdateListener(ESchoolApplication application, boolean silent, Context context) {
			this.application = application;
			this.silent = silent;
			this.context = context;
		}

		@Override
		public final void onUpdateReturned(int statusCode) {
			switch (statusCode) {
			case 0: // has update
				if (!silent) {
					MobclickAgent.showUpdateDialog(context);
				}
				break;
			case 1: // has no update
				if (!silent) {
					// This case goes through ToastUtil, while cases 2 and 3 call Toast.makeText
					// directly with LENGTH_SHORT.
					ToastUtil.show(context, "当前已是最新版本");
				}
				break;
			case 2: // none wifi
				if (!silent) {
					Toast.makeText(context, "没有wifi连接， 只在wifi下更新",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 3: // time out
				if (!silent) {
					Toast.makeText(context, "更新版本超时", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			}
		}
	}
