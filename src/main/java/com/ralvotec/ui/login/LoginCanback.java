package com.ralvotec.ui.login;

import app.push.client.core.ServerConnection;
import app.push.client.core.MessageListener;
import app.push.client.core.proxy.ServiceProxyFactory;
import app.push.client.core.message.MessageService;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.ui.toast.ToastUtil;
import com.ralvotec.ui.view.KeyboardLayout;
import com.ralvotec.util.CryptoUtil;
import com.ralvotec.util.DisplayUtil;

/**
 * Re-login screen. It checks the input, confirms the logout through Logout (request 0), then on
 * RESULT_OK starts LoginAuto (request 1) with the encrypted password.
 */
public class LoginCanback extends Activity {
	private EditText accountInput, passwordInput;
	ScrollView scrollView;
	public static LoginCanback instance = null;
	private KeyboardLayout keyboardLayout;
	private String account = null, password = null, savedAccount, savedPassword;
	private ServerConnection session;
	private LoginCanback$LoginAccountReceiver accountReceiver = new LoginCanback$LoginAccountReceiver(
			this);

	// 100dp converted to pixels
	static int access$1700(LoginCanback canback) {
		return (int) DisplayUtil.dipToPx(canback, 100.0F);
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
		savedAccount = ESchoolApplication.getUserInfo().userAccount;
		savedPassword = ESchoolApplication.getUserInfo().userPassword;
		instance = this;
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		keyboardLayout = (KeyboardLayout) findViewById(R.id.lay_keyboard_ctrl);
		keyboardLayout
				.setListener(new LoginCanbackScrollListener(LoginCanback.this));
		accountInput = (EditText) findViewById(R.id.inputAccount);
		passwordInput = (EditText) findViewById(R.id.inputPassword);
		// One receiver is registered for both actions. The single unregisterReceiver in onDestroy
		// removes both registrations.
		registerReceiver(accountReceiver, new IntentFilter("forgetPassword"));
		registerReceiver(accountReceiver, new IntentFilter("requestOrder"));
		new ServiceProxyFactory(MessageService.class);
	}

	public void login_maineschool(View v) {
		account = accountInput.getText().toString();
		password = passwordInput.getText().toString();
		// The length must be 6 to 30 inclusive. An empty account fails here and gets this toast,
		// so the dialog below is reached only when the password is empty.
		if (!(account.length() >= 6 && account.length() <= 30)) {
			Toast.makeText(getApplicationContext(), "您输入的帐号错误，请重新输入！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (!"".equals(account) && !"".equals(password)) {
			// The password must have at least 6 characters.
			if (password.length() < 6) {
				ToastUtil.show(this, getResources().getString(R.string.tips_passwd_invalid));
				return;
			}
			Intent i;
			if (ESchoolApplication.isNetworkConnected()) {
				// The outcome of Logout comes back in onActivityResult under request code 0.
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
			// -1 is Activity.RESULT_OK.
			if (resultCode == -1) {
				i = new Intent(LoginCanback.this, LoginAuto.class);
				Bundle bundle = new Bundle();
				// The values are read again from the inputs, not taken from the fields set in
				// login_maineschool.
				bundle.putSerializable("account", accountInput.getText()
						.toString());
				String tmp = passwordInput.getText().toString();
				// Only the encrypted form goes into the "passwd" extra.
				String password = CryptoUtil.encrypt(tmp);
				bundle.putSerializable("passwd", password);
				i.putExtras(bundle);
				LoginCanback.this.startActivityForResult(i, 1);
			}
			break;
		case 1:
			// Any result other than RESULT_OK, cancel included, reopens Login with the credentials
			// captured in onCreate. This screen finishes in both cases.
			if (resultCode != -1) {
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
		unregisterReceiver(accountReceiver);
		if (session != null) {
			session.close();
			session = null;
		}
	}

	MessageListener messageListener = new LoginMessageListener(LoginCanback.this);
}
