/*
 * Login screen: the user picks a saved account from a horizontal strip or types an account and
 * password, and login_maineschool checks the input and starts LoadingActivity for result with
 * request code 1. On RESULT_OK, onActivityResult saves the account when no oldPassword was given,
 * records the app version per userId, and opens either a what's-new screen or ESchoolClient.
 * Password recovery goes through ResetPassword (request code 2), whose new password starts another
 * login, or through requestPassword, which creates serverConnection on first use and sends a
 * GetPasswordData request through SendRequestTask. The replies arrive as "forgetPassword" and
 * "requestOrder" broadcasts that LoginAccountReceiver turns into toasts.
 */
package com.ralvotec.ui.login;

import a.c.b.a.ar;
import a.c.b.a.as;
import a.c.b.a.q;
import a.c.b.a.b.f;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.cache.ImageCache;
import com.ralvotec.account.AccountInfo;
import com.ralvotec.account.AccountStore;
import com.ralvotec.data.AccountActivationData;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.GetPasswordData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.UserAccountData;
import com.ralvotec.data.UserRole.UserType;
import com.ralvotec.ui.Whatsnew_p;
import com.ralvotec.ui.Whatsnew_t;
import com.ralvotec.ui.async.SendRequestTask;
import com.ralvotec.ui.base.TTImageView;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.ui.stack.ActivityStack;
import com.ralvotec.ui.view.KeyboardLayout;
import com.ralvotec.ui.wxclient.ESchoolClient;
import com.ralvotec.util.CryptoUtil;
import com.ralvotec.util.DensityUtil;

import java.util.ArrayList;
import java.util.Map;

public class Login extends Activity {
    private static final String TAG = Login.class.getSimpleName();
	/**
	 * Created on the first requestPassword call and reused after that; onDestroy calls k() on it
	 * and sets it back to null.
	 */
	ar serverConnection;

	@Override
	public void onBackPressed() {
		// Back runs the default handling first; ActivityStack.closeClient is then called only when
		// the screen was opened with startFrom 1 or no account is configured.
		super.onBackPressed();
		if (startFrom == 1 || !ESchoolApplication.isAccountConfigured2())
			ActivityStack.closeClient();
	}

	EditText accountInput;

	EditText passwordInput;

	Handler handler = new LoginMessageHandler(this);

	/**
	 * Points at the most recently created Login. onDestroy clears it only when it still refers to
	 * this activity, so a newer instance created before an older one is destroyed keeps its
	 * reference.
	 */
	public static Login instance = null;

	String account = null;

	private String password = null;

	TextView activateText;

	/**
	 * Count-down timers on the activate and get-password buttons; requestPassword starts
	 * passwordTimer before it sends the request.
	 */
	SmsCountDownTimer activateTimer = null;

	SmsCountDownTimer passwordTimer = null;

	TextView passwordButton;

	private LoginAccountReceiver accountReceiver = new LoginAccountReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_login);
		Log.d(TAG, "--进入到选择登录帐号的界面-");
		// Defaults to -1 when the extra is missing. Value 0 forces the default image and a loading
		// screen that cannot be cancelled; value 1 also blocks cancelling and makes Back call
		// closeClient.
		startFrom = getIntent().getIntExtra("KEY_START_FROM", -1);
		instance = this;
		accountScrollView = (HorizontalScrollView) findViewById(R.id.accountScrollView);
		defaultImage = (ImageView) findViewById(R.id.image);

		// The saved-account strip is built only when startFrom is not 0 and AccountStore reports
		// saved accounts; otherwise only the default image is shown and accountList stays null.
		if (startFrom == 0 || !AccountStore.hasSavedAccounts(this)) {
			defaultImage.setVisibility(View.VISIBLE);
			accountScrollView.setVisibility(View.GONE);
		} else {
			accountScrollView.setVisibility(View.VISIBLE);
			defaultImage.setVisibility(View.GONE);
			accountList = (LinearLayout) findViewById(R.id.accountList);
			normalBackground = getResources().getDrawable(R.drawable.account_item_bg);
			activeBackground = getResources().getDrawable(R.drawable.account_active_bg);
			savedAccounts = AccountStore.getSavedAccounts(this, "");
			// The first saved account starts out selected, which relies on this branch being
			// reached only when hasSavedAccounts returned true.
			savedAccounts.get(0).selected = true;

			for (AccountInfo info : savedAccounts) {
				accountList.addView(createAccountView(info));
			}
		}

		keyboardLayout = (KeyboardLayout) findViewById(R.id.root);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		keyboardLayout.setListener(new LoginScrollListener(this));
		activateText = (TextView) findViewById(R.id.activate);
		activateText.setVisibility(View.GONE);
		passwordButton = (TextView) findViewById(R.id.password);
		accountInput = (EditText) findViewById(R.id.accountUsername);
		passwordInput = (EditText) findViewById(R.id.accountInputPassword);
		passwordInput.addTextChangedListener(new LoginTextWatcher(this));
		activateTimer = new SmsCountDownTimer(this, activateText, "激活E校通");
		passwordTimer = new SmsCountDownTimer(this, passwordButton, "获取密码");
		activateText.setOnClickListener(activateListener);
		passwordButton.setOnClickListener(requestPasswordListener);

		// One receiver is registered under two filters; the single unregisterReceiver call in
		// onDestroy removes both registrations.
		this.registerReceiver(accountReceiver, new IntentFilter("forgetPassword"));
		this.registerReceiver(accountReceiver, new IntentFilter("requestOrder"));

		Bundle bundle = getIntent().getExtras();
		// Must run after the input fields are looked up, because it fills them and can start
		// login_maineschool at once.
		restoreFromBundle(bundle);

		// serviceProxy is handed to serverConnection together with messageListener when
		// requestPassword first creates the connection.
		serviceProxy = new f(a.c.b.a.c.f.class);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(accountReceiver);
		if (instance == this)
			instance = null;
		if (serverConnection != null) {
			serverConnection.k();
			serverConnection = null;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		restoreFromBundle(intent.getExtras());

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	private HorizontalScrollView accountScrollView;

	private ImageView defaultImage;

	LinearLayout accountList;

	private Drawable activeBackground;

	private Drawable normalBackground;

	private KeyboardLayout keyboardLayout;

	ScrollView scrollView;

	private int startFrom = 0;

	String oldPassword = null;

	ArrayList<AccountInfo> savedAccounts = null;

	/**
	 * Builds one tile: a vertical container holding the icon body and the nickname. A selected
	 * tile gets the active background, an 8dp top margin on the icon and no text margin; an
	 * unselected tile gets the normal background and a 6dp text margin. Every dp value goes
	 * through DensityUtil.dipToPx, and a click goes to AccountItemClickListener for that
	 * AccountInfo.
	 */
	private View createAccountView(AccountInfo info) {
		LinearLayout container = new LinearLayout(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins((int) DensityUtil.dipToPx(this, 5), (int) DensityUtil.dipToPx(this, 10),
				(int) DensityUtil.dipToPx(this, 5), (int) DensityUtil.dipToPx(this, 10));
		container.setLayoutParams(params);
		container.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
		container.setOrientation(LinearLayout.VERTICAL);

		LinearLayout body = new LinearLayout(this);
		body.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		if (info.selected) {
			body.setGravity(Gravity.CENTER_HORIZONTAL);
			body.setBackgroundDrawable(activeBackground);
		} else {
			body.setGravity(Gravity.CENTER);
			body.setBackgroundDrawable(normalBackground);
		}

		TTImageView icon = new TTImageView(this);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
				(int) DensityUtil.dipToPx(this, 54),
				(int) DensityUtil.dipToPx(this, 54));
		if (info.selected) {
			iconParams.setMargins(0, (int) DensityUtil.dipToPx(this, 8), 0, 0);
		} else {
			iconParams.setMargins(0, 0, 0, 0);
		}
		icon.setLayoutParams(iconParams);
		if (info.iconUrl != null && info.iconUrl.startsWith("http://")) {
			if (!ImageCache.getInstance().isCached(info.iconUrl)) {
				icon.setImageBitmap(BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.s02)));
			}
			icon.loadImage(info.iconUrl);
		} else {
			icon.setImageDrawable(getResources().getDrawable(R.drawable.s02));
		}
		icon.setScaleType(ImageView.ScaleType.FIT_XY);

		body.addView(icon);
		container.addView(body);
		TextView text = new TextView(this);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		if (info.selected) {
			params2.setMargins(0, 0, 0, 0);
		} else {
			params2.setMargins(0, (int) DensityUtil.dipToPx(this, 6), 0, 0);
		}
		text.setLayoutParams(params2);
		text.setText(info.nickName);
		text.setTextColor(Color.BLACK);
		text.setTextSize(15);
		container.addView(text);

		container.setOnClickListener(new AccountItemClickListener(this, info));
		return container;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 1 is the LoadingActivity result started by login_maineschool; request code
		// 2 is the ResetPassword result started by startResetPassword.
		case 1:
			if (resultCode == RESULT_OK) {
				// The account is saved only for an ordinary login. The password is read again from
				// the input field and encrypted with CryptoUtil before AccountStore.saveAccount;
				// the other fields are copied from the logged-in user info.
				if (oldPassword == null) {
					// 保存帐号
					AccountInfo accountInfo = new AccountInfo();
					accountInfo.account = ESchoolApplication.getUserInfo().userAccount;
					password = passwordInput.getText().toString();
					accountInfo.password = CryptoUtil.encrypt(password);
					accountInfo.nickName = ESchoolApplication.getUserInfo().userNick;
					accountInfo.iconUrl = ESchoolApplication.getUserInfo().userIcon;
					accountInfo.userId = ESchoolApplication.getUserInfo().userId;

					AccountStore.saveAccount(this, accountInfo);
				}

				// Per-user records are looked up by userId. No record means this user has not
				// logged in on the device before, so Whatsnew_p (for patriarch users) or
				// Whatsnew_t opens with TYPE 0, and a record is stored with the guide flag set to
				// 1 and the current version.
				Map<String, UserAccountData> accounts = ESchoolApplication.cacheManager.getUserAccounts();
				String newVersion = ESchoolApplication.getInstance().getAppVersionName();
				UserAccountData accountData = accounts.get(ESchoolApplication.getUserInfo().userId);
				if (accountData == null) {
					Intent intent;
					if (ESchoolApplication.getUserType() == UserType.patriarch.getCode()) {
						intent = new Intent(Login.this, Whatsnew_p.class);
					} else {
						intent = new Intent(Login.this, Whatsnew_t.class);
					}
					Bundle bundleInner = new Bundle();
					bundleInner.putInt("TYPE", 0);
					intent.putExtras(bundleInner);
					startActivity(intent);
					ESchoolApplication.markWelcomeLoaded();

					accountData = new UserAccountData();
					accountData.setUserID(ESchoolApplication.getUserInfo().userId);
					accountData.setUserAccount(ESchoolApplication.getUserInfo().userMobile);
					accountData.setGuidePageGone(1);
					accountData.setVersions(newVersion);
					ESchoolApplication.cacheManager.saveUserAccount(accountData);

				} else if (!newVersion.equals(accountData.getVersions()))// 版本更新了
				{
					Intent myscholIntent = new Intent(Login.this, ESchoolClient.class);
					Bundle bundleInner = new Bundle();
					bundleInner.putInt("ui_maineschool_page_index", 1);
					myscholIntent.putExtras(bundleInner);
					startActivity(myscholIntent);

					accountData.setGuidePageGone(1);
					accountData.setVersions(newVersion);
					ESchoolApplication.cacheManager.saveUserAccount(accountData);
				} else {
					Intent myscholIntent = new Intent(Login.this, ESchoolClient.class);
					Bundle bundleInner = new Bundle();
					bundleInner.putInt("ui_maineschool_page_index", 1);
					myscholIntent.putExtras(bundleInner);
					startActivity(myscholIntent);
				}

				// Every RESULT_OK branch closes the login screen; any other result leaves it open
				// for another try.
				finish();
			}

			break;
		case 2:
			if (resultCode == RESULT_OK) {
				// The new password from ResetPassword is put into the field and
				// login_maineschool(null) reads it back, so it goes through the same checks as a
				// button press.
				String newPassword = data.getStringExtra("KEY_NEW_PASSWORD");
				passwordInput.setText(newPassword);
				// 尝试登录账号
				login_maineschool(null);
			}
		}
	}

	static boolean isValidAccount(String account) {
		// The account must be 6 to 30 characters long, both ends included: "12345" is rejected and
		// an 11-character number is accepted. Callers pass EditText text, which is never null.
		return account.length() >= 6 && account.length() <= 30;
	}

	static ar initServerConnection() throws as {
		// Calls v() and then a("", "") on the new connection. If a throws as, k() is called on the
		// connection before the exception is rethrown, and nothing is returned.
		ar conn = ESchoolApplication.createXmppConnection();
		conn.v();
		try {
			conn.a("", "");
		} catch (as e) {
			conn.k();
			throw e;
		}
		return conn;
	}

	static void sendActivateRequest(ar connection, String account) throws as {
		// The activation message has an empty sender and is sent through the message center on the
		// given connection with the flag set to false.
		AccountActivationData activationData = new AccountActivationData(account);
		activationData.setMessageType(MessageType.activateAccount);
		activationData.setMessageBizType(MessageBizType.activateAccount);
		activationData.setSender("");
		ESchoolApplication.getInstance().getMessageCenter().sendMessageToServer(connection, activationData, false);
	}

	void showForgetPasswordDialog() {
		// The positive button goes to LoginRetryClickListener and the negative button to
		// LoginDismissListener; both get this activity.
		new AlertDialog.Builder(this).setTitle("E校通提醒")
				.setMessage("忘记密码？").setIcon(R.drawable.eschool)
				.setPositiveButton("确定", new LoginRetryClickListener(this))
				.setNegativeButton("取消", new LoginDismissListener(this))
				.create().show();
	}

	void startResetPassword(String prompt) {
		// Passes the current account text and the prompt to ResetPassword; the result comes back
		// to case 2 of onActivityResult.
		Intent intent = new Intent(this, ResetPassword.class);
		intent.putExtra("KEY_USER_ACCOUNT", accountInput.getText().toString());
		intent.putExtra("KEY_PROMPT", prompt);
		startActivityForResult(intent, 2);
	}

	int getScrollOffset() {
		// A fixed 100dp converted to pixels with DensityUtil.
		return (int) DensityUtil.dipToPx(this, 100.0F);
	}

	void refreshAccountList() {
		// Rebuilds every tile from savedAccounts, so a change to the selected flags shows up in
		// backgrounds and margins. accountList is set only in the saved-accounts branch of
		// onCreate.
		accountList.removeAllViews();
		for (AccountInfo info : savedAccounts) {
			accountList.addView(createAccountView(info));
		}
	}

	void requestPassword() {
		// Checks run in order: account length, then network, and only then does the timer start.
		// The listener and serviceProxy are attached once, when the connection is first created.
		// Any exception shows its message in a toast and puts the button back to its enabled
		// "获取密码" state.
		account = accountInput.getText().toString();
		if (!isValidAccount(account)) {
			Toast.makeText(getApplicationContext(), "您输入的帐号错误，请重新输入！", Toast.LENGTH_SHORT).show();
		} else if (!ESchoolApplication.isNetworkConnected()) {
			final String noNetworkInfo = getResources().getString(R.string.network_not_connected);
			Toast.makeText(getApplicationContext(), noNetworkInfo, Toast.LENGTH_SHORT).show();
		} else {
			passwordTimer.start();
			try {
				if (serverConnection == null) {
					serverConnection = initServerConnection();
					serverConnection.a(messageListener, serviceProxy);
				}
				GetPasswordData passwordData = new GetPasswordData(account);
				passwordData.setMessageType(MessageType.getPassword);
				passwordData.setMessageBizType(MessageBizType.getPassword);
				// SendRequestTask sends the request and reports back through handler; success or
				// failure is shown later by LoginAccountReceiver.
				new SendRequestTask(handler).execute(new BaseData[] { passwordData });
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						String.format("获取密码失败！(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
				passwordButton.setText("获取密码");
				passwordButton.setEnabled(true);
			}
		}
	}

	private void restoreFromBundle(Bundle bundle) {
		// With a bundle, all three fields are replaced, and keys that are missing become null.
		// Without a bundle, the values from before are kept and shown again.
		if (null != bundle) {
			oldPassword = bundle.getString("oldpasswd");

			account = bundle.getString("account");
			password = bundle.getString("passwd");
		}
		if (account != null)
			accountInput.setText(account);
		else
			accountInput.setText("");
		// 有旧密码时不自动登录
		if (oldPassword == null) {
			if (password != null)
				passwordInput.setText(password);
			else
				passwordInput.setText("");
			if (account != null && account.length() > 0 && password != null && password.length() > 0)
				login_maineschool(null);
		} else
			passwordInput.setText(oldPassword);
	}

	/**
	 * The View argument is not read, so internal callers pass null.
	 */
	public void login_maineschool(View view) {
		account = accountInput.getText().toString();
		password = passwordInput.getText().toString();

		// Checks run in order: account length, empty fields, password length, then network. For
		// example, account "abcdef" with password "12345" stops at the password-length toast. When
		// oldPassword is set, every check is skipped.
		if (oldPassword == null) {
			if (!isValidAccount(account)) {
				Toast.makeText(getApplicationContext(), "您输入的帐号错误，请重新输入！", Toast.LENGTH_SHORT).show();
				return;
			}
			if ("".equals(account) || "".equals(password)) {
				Dialog dialog = new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.menu_tip))
						.setTitle("请注意").setMessage("帐号和密码不能为空！").create();
				dialog.show();
				return;
			}

			if (password.length() < 6) {
				ToastUtil.showToast(Login.this, getResources().getString(R.string.password_tips));
				return;
			}

			if (!ESchoolApplication.isNetworkConnected()) {
				final String noNetworkInfo = getResources().getString(R.string.network_not_connected);
				Toast.makeText(getApplicationContext(), noNetworkInfo, Toast.LENGTH_SHORT)
						.show();
				return;
			}
		}

		// 启动进度对话框
		Intent intent = new Intent(Login.this, LoadingActivity.class);
		Bundle bundle = new Bundle();
		// CAN_CANCEL_KEY is put as false only for startFrom 0 or 1; for other values the key is
		// left out.
		if (startFrom == 0 || startFrom == 1) {
			bundle.putBoolean("CAN_CANCEL_KEY", false);
		}
		bundle.putSerializable("USER", account);
		// An old password is passed on as it is; a typed password is encrypted with CryptoUtil
		// first, the same form onActivityResult saves.
		if (oldPassword != null)
			bundle.putSerializable("PASSWORD", oldPassword);
		else
			bundle.putSerializable("PASSWORD", CryptoUtil.encrypt(password));
		intent.putExtras(bundle);
		startActivityForResult(intent, 1);
	}

	f serviceProxy;

	/**
	 * Each listener holds this activity and is built during field initialisation, before onCreate
	 * attaches the activate and password listeners.
	 */
	private View.OnClickListener requestPasswordListener = new LoginForgetListener(this);

	View.OnClickListener switchListener = new LoginOkListener(this);

	View.OnClickListener activateListener = new LoginActivateListener(this);

	q messageListener = new LoginServerListener(this);

}
