/*
 * Re-login screen: the user types an account and password, which are checked for length before
 * Logout is started for result with request 0. When Logout returns OK, LoginAuto runs with the
 * account and an encrypted password under request 1; if that fails, Login opens prefilled with the
 * account and password saved at creation, and this activity finishes either way. A broadcast
 * receiver reports the outcome of forgetPassword and requestOrder requests as toasts.
 */
package com.ralvotec.ui.login;

import a.c.b.a.ar;
import a.c.b.a.q;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.ui.view.KeyboardLayout;
import com.ralvotec.util.CryptoUtil;
import com.ralvotec.util.DensityUtil;
import com.ralvotec.data.BaseData;

public class LoginCanback extends Activity {
	private EditText accountInput, passwordInput;
	ScrollView scrollView;
	/**
	 * Points at the live activity; onDestroy clears it only if it still points here, so a newer
	 * instance is not wiped by an older one's teardown.
	 */
	public static LoginCanback instance = null;
	private KeyboardLayout keyboardLayout;
	private String account = null, password = null, savedAccount, savedPassword;
	private ar session;
	private LoginAccountReceiver accountReceiver = new LoginAccountReceiver(
			this);

	// 100dp converted to pixels
	static int keyboardScrollOffsetPx(LoginCanback canback) {
		// The cast drops any fraction of the pixel value.
		return (int) DensityUtil.dipToPx(canback, 100.0F);
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_canback);
		// The account and password held before this screen opened are kept to prefill Login if
		// automatic login fails.
		savedAccount = ESchoolApplication.getUserInfo().userAccount;
		savedPassword = ESchoolApplication.getUserInfo().userPassword;
		instance = this;
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		keyboardLayout = (KeyboardLayout) findViewById(R.id.lay_keyboard_ctrl);
		keyboardLayout
				.setListener(new LoginCanbackScrollListener(LoginCanback.this));
		accountInput = (EditText) findViewById(R.id.inputAccount);
		passwordInput = (EditText) findViewById(R.id.inputPassword);
		// One receiver instance serves both actions; onReceive tells them apart by the intent
		// action.
		registerReceiver(accountReceiver, new IntentFilter("forgetPassword"));
		registerReceiver(accountReceiver, new IntentFilter("requestOrder"));
		new a.c.b.a.b.f(a.c.b.a.c.f.class);
	}

	public void login_maineschool(View v) {
		account = accountInput.getText().toString();
		password = passwordInput.getText().toString();
		// Accounts must be 6 to 30 characters inclusive, e.g. 5 fails and 30 passes; an empty
		// account already stops here, so the empty test below in effect only catches an empty
		// password.
		if (!(account.length() >= 6 && account.length() <= 30)) {
			Toast.makeText(getApplicationContext(), "您输入的帐号错误，请重新输入！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (!"".equals(account) && !"".equals(password)) {
			if (password.length() < 6) {
				ToastUtil.show(this, getResources().getString(R.string.tips_passwd_invalid));
				return;
			}
			Intent i;
			if (ESchoolApplication.isNetworkConnected()) {
				// Logout is started for result with request code 0, and onActivityResult continues
				// the flow.
				i = new Intent(LoginCanback.this, Logout.class);
				LoginCanback.this.startActivityForResult(i, 0);
			} else {
				String msg = getResources().getString(R.string.msg_no_network);
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			new AlertDialog.Builder(this)
					.setIcon(getResources().getDrawable(R.drawable.tips))
					.setTitle("请注意").setMessage("帐号和密码不能为空！").create().show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Intent i;
		switch (requestCode) {
		case 0:
			// Only an OK result moves on; any other result leaves this screen as it is.
			if (resultCode == Activity.RESULT_OK) {
				i = new Intent(LoginCanback.this, LoginAuto.class);
				Bundle bundle = new Bundle();
				// The inputs are read again here rather than the fields set by login_maineschool,
				// and the password is encrypted with CryptoUtil before it leaves this activity.
				bundle.putSerializable("account", accountInput.getText()
						.toString());
				String plainPassword = passwordInput.getText().toString();
				String password = CryptoUtil.encrypt(plainPassword);
				bundle.putSerializable("passwd", password);
				i.putExtras(bundle);
				LoginCanback.this.startActivityForResult(i, 1);
			}
			break;
		case 1:
			// A failed LoginAuto sends the user back to Login with the saved credentials under
			// account and oldpasswd; success simply closes this screen.
			if (resultCode != Activity.RESULT_OK) {
				Toast.makeText(this, "需要重新登录", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(this, Login.class);
				Bundle b = new Bundle();
				b.putSerializable("account", savedAccount);
				b.putSerializable("oldpasswd", savedPassword);
				intent.putExtras(b);
				this.startActivity(intent);
			}
			this.finish();
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
		unregisterReceiver(accountReceiver);
		if (session != null) {
			session.k();
			session = null;
		}
	}

	q messageListener = new LoginMessageListener(LoginCanback.this);

	static class LoginAccountReceiver extends BroadcastReceiver {
		final LoginCanback activity;
	
		public LoginAccountReceiver(LoginCanback canback) {
			this.activity = canback;
		}

		/**
		 * Expects a BaseData under bundle_key_request_data whose response state decides success;
		 * actions other than the two registered produce no toast.
		 */
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			BaseData	responseData = ((BaseData) intent
					.getSerializableExtra("bundle_key_request_data")).getResponseData();

			if ("success".equals(responseData.getState())) {
				if (action.equals("forgetPassword")) {
					Toast.makeText(
							this.activity.getApplicationContext(),
							"您的新密码已经通过手机短信发出，请注意查收。", Toast.LENGTH_SHORT).show();
				} else if(action.equals("requestOrder")){
					Toast.makeText(
							this.activity.getApplicationContext(),
							"您已激活E校通，请注意查收密码。", Toast.LENGTH_SHORT).show();
				}
			} else {
				if (action.equals("forgetPassword"))
					Toast.makeText(
							this.activity.getApplicationContext(),
							String.format(("获取密码失败！(%s)"),
									new Object[] { responseData
											.getErrorDesc().toString() }),
							Toast.LENGTH_SHORT).show();
				else if(action.equals("requestOrder")){
					Toast.makeText(
							this.activity.getApplicationContext(),
							String.format(("激活失败！(%s)"),
									new Object[] { responseData
											.getErrorDesc().toString() }),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
