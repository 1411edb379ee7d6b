/*
 * Extends LoginTask to report login progress to LoadingActivity through its handler: each stage
 * becomes a what 0 status message, and the result either finishes the activity for the user's role
 * or posts an error message.
 */
package com.ralvotec.ui.login;

import android.os.Message;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.ui.async.LoginTask;

final class LoadingTask extends LoginTask {
	final LoadingActivity activity;

	private LoadingTask(LoadingActivity loadingActivity) {
		this.activity = loadingActivity;
	}

	protected final void onCancelled() {
		super.onCancelled();
	}

	protected final void onPostExecute(Object result) {
		Boolean success = (Boolean) result;
		super.onPostExecute(success);
		// On success the per-user database is opened before finishForRole runs, and the 6-to-7
		// upgrade flag is reset afterwards.
		if (success) {
			ESchoolApplication.openDatabaseForUser();
			LoadingActivity.setSysMessageHandled(LoadingActivity
					.isUserAccountMissing());
			activity.finishForRole();
			ESchoolApplication.setDbUpgradeFrom6To7(false);
		} else {
			Message msg = new Message();
			// The login-from-another-place error gets what 2 and any other error gets what 1;
			// LoadingMessageHandler toasts and finishes for both.
			if (errorMessage
					.equals(LoadingActivity.appContext.getResources()
							.getString(R.string.login_other_place))) {
				msg.what = 2;
			} else {
				msg.what = 1;
			}
			msg.obj = errorMessage;
			activity.handler.sendMessage(msg);
		}
	}

	protected final void onPreExecute() {
		super.onPreExecute();
		Message message = new Message();
		message.what = 0;
		message.obj = "准备登录";
		activity.handler.sendMessage(message);
	}

	protected final void onProgressUpdate(Object... values) {
		Integer[] progress = (Integer[]) values;
		super.onProgressUpdate(progress);
		int i = progress[0];
		Message message = new Message();
		message.what = 0;
		// Codes 1 to 7 each pick a status text, e.g. 4 yields the authenticating text; any other
		// code still sends what 0, with a null obj.
		switch (i) {
		case 1:
			message.obj = "开始连接";
			break;
		case 2:
			message.obj = "连接正常";
			break;
		case 3:
			message.obj = "连接失败";
			break;
		case 4:
			message.obj = "正在认证";
			break;
		case 5:
			message.obj = "认证通过";
			break;
		case 6:
			message.obj = "认证失败";
			break;
		case 7:
			message.obj = "此帐号为学生，学生不允许登录！";
			break;
		}
		activity.handler.sendMessage(message);
	}

	/**
	 * The byte is ignored; this package-visible form lets other classes reach the private
	 * constructor.
	 */
	LoadingTask(LoadingActivity loadingActivity, byte unused) {
		this(loadingActivity);
	}
}
