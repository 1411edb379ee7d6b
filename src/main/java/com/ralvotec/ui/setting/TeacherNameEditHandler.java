/*
 * Maps request progress messages for the nickname editor onto the UI by msg.what: 1 shows the
 * loading dialog with a progress text, 2 closes it and shows a network-failure toast, 3 saves the
 * name. On success the field's current text is stored under user_nick in default preferences and
 * in the cached user info. The handler then broadcasts updateUserInfForUI and finishes with
 * RESULT_OK and the name under bundle_key_ui_teacher_name.
 */
package com.ralvotec.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.util.ToastUtil;

final class TeacherNameEditHandler extends Handler{

	final EditTeacherNameView editTeacherNameView;
	
	TeacherNameEditHandler(EditTeacherNameView view) {
		editTeacherNameView = view;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			editTeacherNameView.loadingDialog.show();
			editTeacherNameView.loadingDialog.setMessageText("更新中...");
			break;
			
		case 2:
			editTeacherNameView.loadingDialog.dismiss();
			ToastUtil.showToast(editTeacherNameView, "更新资料失败，请检查网络");
			break;
			
		case 3:
			String name = editTeacherNameView.nameEdit.getText().toString();
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(editTeacherNameView).edit();
			editor.putString("user_nick", name);
			editor.commit();
			ESchoolApplication.getUserInfo().userNick = name;
			ToastUtil.showToast(editTeacherNameView, "更新成功");
			editTeacherNameView.loadingDialog.setMessageText("更新成功");
			
			Intent intent = new Intent("updateUserInfForUI");
			editTeacherNameView.sendBroadcast(intent);
			editTeacherNameView.loadingDialog.dismiss();
			Bundle bundle = new Bundle();
			bundle.putString("bundle_key_ui_teacher_name", name);
			Intent data = new Intent();
			data.putExtras(bundle);
			// The result is set before finish so it reaches the calling activity; the transition
			// call follows finish directly so the exit animation is applied.
			editTeacherNameView.setResult(Activity.RESULT_OK, data);
			editTeacherNameView.finish();
			editTeacherNameView.overridePendingTransition(R.anim.next_in, R.anim.next_out);
			break;

		default:
			break;
		}
	}

}
