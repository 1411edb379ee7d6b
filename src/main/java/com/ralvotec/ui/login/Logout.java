/*
 * Logout screen that binds the application's service in onStart and unbinds it in onDestroy,
 * tracking the binding in bound. When launched with request data it shows a non-cancelable dialog
 * whose text comes from a password-change notice's description, or from an account-deleted text
 * chosen by user type. sendLogoutRequest sends the logout message over the connection's session
 * through LogoutTask, and a request 2 result decides whether Login is reopened before
 * ActivityStack.finishAll and finish run.
 */
package com.ralvotec.ui.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.LogoutData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.PCPWChangeNotice;
import com.ralvotec.data.UpdateContactsData;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.ui.stack.ActivityStack;

public class Logout extends Activity {
	private String userAccount;

	private String userPassword;

	int model = 0;
	ProgressDialog progressDialog;

	static void finishAllAndClose(Logout logout) {
		ActivityStack.finishAll();
		logout.finish();
	}

	// Sends the logout message to the server for the current user
	static void sendLogoutRequest(Logout logout) {
		LogoutData data = new LogoutData();
		// The message is typed as a system message with the login business type and carries only
		// the current user id.
		data.setMessageType(MessageType.sysMessage);
		data.setMessageBizType(MessageBizType.login);
		data.userId = ESchoolApplication.getUserInfo().userId;
		LogoutTask task = new LogoutTask(logout, (byte) 0);
		task.setApplication((ESchoolApplication) logout.getApplication());
		// Uses whatever session connection holds at call time, so it depends on the bind started
		// in onStart having connected.
		task.setRemoteService(logout.connection.getSession());
		task.execute(new BaseData[] { data });
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Intent intent = null;
		switch (requestCode) {
		case 2:
			// An OK result only falls through to the shared cleanup; any other result first
			// reopens Login prefilled with the account and password read in onCreate.
			if (resultCode == Activity.RESULT_OK) {

			} else {
				Toast.makeText(this, "需要重新登录", Toast.LENGTH_LONG).show();
				intent = new Intent(this, Login.class);
				Bundle b = new Bundle();
				b.putSerializable("account", userAccount);
				b.putSerializable("oldpasswd", userPassword);
				intent.putExtras(b);
				this.startActivity(intent);
			}
			ActivityStack.finishAll();
			this.finish();
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Marked as not in the foreground as soon as this screen is created, before any extras are
		// read.
		ESchoolApplication.getInstance().inForeground = false;

		userAccount = ESchoolApplication.getUserInfo().userAccount;
		userPassword = ESchoolApplication.getUserInfo().userPassword;
		accountExtra = getIntent().getStringExtra("account");
		passwordExtra = getIntent().getStringExtra("passwd");
		model = getIntent().getIntExtra("KEY_MODEL", 0);
		BaseData temp = (BaseData) getIntent().getSerializableExtra(
				"bundle_key_request_data");
		if (temp != null) {
			String message = "";
			if (temp instanceof PCPWChangeNotice) {
				message = ((PCPWChangeNotice) temp).getDesc();
			} else if (temp instanceof UpdateContactsData) {
				// Any other user type leaves the message empty.
				int userType = ESchoolApplication.getUserType();
				if (userType == UserType.patriarch.getCode()) {
					message += "对不起，您的E校通账户已被删除，如有疑问，请联系您孩子的班主任老师，感谢您对E校通的支持！";
				} else if (userType == UserType.teacher.getCode()) {
					message += "对不起，您的E校通账户已被删除，如有疑问，请联系您的客户经理，感谢您对E校通的支持！";
				}
			}
			progressDialog = new ProgressDialog(this);
			
			String kickedMessage = getResources().getString(
					R.string.msg_multi_login);
			// The multi-login notice gets its detail text appended
			if(kickedMessage.equals(message)){
				message += getResources().getString(
						R.string.msg_multi_login_detail);
			}
			
			progressDialog.setMessage(message);
			progressDialog.setButton("确定", new LogoutConfirmListener(Logout.this));
			// Not cancelable, so the back key cannot close it and the LogoutConfirmListener button
			// is the way out.
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
		waitDialog = new MessageDialog(this);
		waitDialog.setCancelable(false);
	}

	LogoutServiceConnection connection = new LogoutServiceConnection(Logout.this);
	private boolean bound = false;
	MessageDialog waitDialog = null;
	String accountExtra = null;
	String passwordExtra = null;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bound) {
			getApplicationContext().unbindService(connection);
			bound = false;
		}
	}

	final Handler handler = new LogoutHandler(this);

	@Override
	protected void onStart() {
		super.onStart();
		if (!bound) {
			// Binding through the application context matches the unbind in onDestroy; bindService
			// returning false leaves bound false, so the next onStart tries again.
			bound = getApplicationContext().bindService(
					ESchoolApplication.serviceIntent, connection,
					Context.BIND_AUTO_CREATE);
		}
	}

	static final String TAG = Logout.class.getSimpleName();
}
