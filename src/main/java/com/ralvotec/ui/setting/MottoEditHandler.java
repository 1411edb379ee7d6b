/*
 * Turns request progress messages for the motto editor into UI changes, keyed by msg.what: 1 shows
 * the loading dialog, 2 dismisses it and shows a network-failure toast, and 3 commits the new
 * motto. On success the motto is written to default shared preferences and to the in-memory user
 * info, broadcast to other screens, and returned to the caller as the activity result.
 */
package com.ralvotec.ui.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.app.Activity;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.UserRole;
import com.ralvotec.util.ToastUtil;

final class MottoEditHandler extends Handler {
	final EditMottoView editMottoView;

	MottoEditHandler(EditMottoView view) {
		editMottoView = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			editMottoView.loadingDialog.show();
			editMottoView.loadingDialog.setMessageText("更新中...");
			break;

		case 2:
			editMottoView.loadingDialog.dismiss();
			ToastUtil.showToast(editMottoView, "更新资料失败，请检查网络");
			break;

		case 3:
			SharedPreferences prefs;
			SharedPreferences.Editor editor;
			prefs = PreferenceManager
					.getDefaultSharedPreferences(editMottoView);
			editor = prefs.edit();
			Object result = msg.obj;
			ESchoolApplication.getUserType();
			String motto = editMottoView.mottoEdit.getText().toString();
			editor.putString("user_motto", motto);
			// commit writes the preference synchronously, so the value is stored before the
			// success broadcast is sent.
			editor.commit();
			ESchoolApplication.getUserInfo().personalSignature = motto;
			UserRole.UserType.teacher.getCode();
			ToastUtil.showToast(editMottoView, "更新成功");
			editMottoView.loadingDialog.setMessageText("更新成功");

			Intent intent = new Intent("updateUserInfForUI");
			editMottoView.sendBroadcast(intent);
			editMottoView.loadingDialog.dismiss();
			Bundle bundle = new Bundle();
			bundle.putString("bundle_key_ui_motto", motto);
			Intent data = new Intent();
			data.putExtras(bundle);
			// setResult must come before finish; otherwise the caller does not get the new motto
			// under bundle_key_ui_motto.
			editMottoView.setResult(Activity.RESULT_OK, data);
			editMottoView.finish();

			editMottoView.overridePendingTransition(R.anim.next_in,
					R.anim.next_out);
			break;

		default:
			break;
		}
	}
}
