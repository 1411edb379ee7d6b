/*
 * Shows a non-cancelable prompt built from the launching intent's extras and offers static helpers
 * that hand off to automatic login or logout. onCreate reads START_MODE, START_FORCE and
 * START_MESSAGE, then shows a ProgressDialog with the message, a confirm button and, only when
 * START_FORCE is false, a later button. Both helpers start the next screen and then finish this
 * one.
 */
package com.ralvotec.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.ui.login.LoginAuto;
import com.ralvotec.ui.login.Logout;

public class ConfirmActivity extends Activity {
	int startMode = 1;
	private String startMessage = "";
	private boolean forceStart = true;

	ProgressDialog progressDialog = null;

	// 带上已保存的账号和密码去自动登录
	static void startAutoLogin(ConfirmActivity activity) {
		Intent intent = new Intent(activity, LoginAuto.class);
		Bundle bundle = new Bundle();
		String account = ESchoolApplication.getUserAccount();
		String password = ESchoolApplication.getUserPassword();
		// Null or blank credentials are left out of the bundle, so LoginAuto finds the key absent
		// rather than blank.
		if (account != null && !"".equals(account)) {
			bundle.putString("account", account);
		}
		if (password != null && !"".equals(password)) {
			bundle.putString("passwd", password);
		}
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.finish();
	}

	static void startLogout(ConfirmActivity activity) {
		Intent intent = new Intent(activity, Logout.class);
		intent.putExtra("KEY_MODEL", 3);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Missing extras fall back to mode 1 and a forced start, which leaves only the confirm
		// button.
		startMode = getIntent().getIntExtra("START_MODE", 1);
		forceStart = getIntent().getBooleanExtra("START_FORCE", true);
		startMessage = getIntent().getStringExtra("START_MESSAGE");
		if (startMessage == null) {
			startMessage = "";
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(startMessage);
		progressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, "确定", confirmListener);
		if (!forceStart) {
			progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "不，稍后再说", cancelListener);
		}
		// The back key cannot dismiss the dialog, so the user has to press one of its buttons.
		progressDialog.setCancelable(false);
		progressDialog.show();
		
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog from outliving the activity's window.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Field initializers run at construction, before onCreate, so both listeners already exist
	 * when setButton receives them.
	 */
	private DialogInterface.OnClickListener confirmListener = new ConfirmDialogOkListener(this);
	private DialogInterface.OnClickListener cancelListener = new ConfirmDialogDismissListener(this);
}
