/*
 * Password reset screen opened with an account in KEY_USER_ACCOUNT and an optional KEY_PROMPT
 * banner. The next-step button checks account, verification code, new password and confirmation in
 * that order and launches ResetPasswordTask only when all pass; the code button launches
 * SendAuthTokenTask. Both tasks receive this activity and no string arguments.
 */
package com.ralvotec.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvotec.R;
import com.ralvotec.operate.WebServiceClient;
import com.ralvotec.ui.dialog.MessageDialog;

public class ResetPassword extends Activity {
	String account = null;
	private EditText accountInput, confirmPasswordInput;
	private TextView promptView;
	private String prompt;
	WebServiceClient client = new WebServiceClient();

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.btnNextStep:
			String accountText = accountInput.getText().toString();
			String newPassword = null;
			String code = null;
			String confirmPassword = null;
			// Each stage runs only while validated is still true, so a click shows at most one
			// toast, for the first failing rule.
			boolean validated = true;

			if (accountText == null || "".equals(accountText)) {
				Toast.makeText(this, "帐号不能为空!", Toast.LENGTH_LONG).show();
				validated = false;
			}
			// The typed account needs 6 or more characters, looser than the 11 required of the
			// extra in onCreate.
			if (validated && accountText.length() < 6) {
				Toast.makeText(this, "请输入正确的帐号!", Toast.LENGTH_LONG).show();
				validated = false;
			}

			if (validated) {
				code = codeInput.getText().toString();
				if (code == null || "".equals(code)) {
					Toast.makeText(this, "验证码不能为空!", Toast.LENGTH_LONG).show();
					validated = false;
				}
				// The code must be exactly 6 characters, e.g. 12345 fails and 123456 passes.
				if (validated && code.length() != 6) {
					Toast.makeText(this, "请输入正确的验证码!", Toast.LENGTH_LONG).show();
					validated = false;
				}
			}
			if (validated) {
				newPassword = newPasswordInput.getText().toString();
				if (newPassword == null || "".equals(newPassword)) {
					Toast.makeText(this, "请设置新密码!", Toast.LENGTH_LONG).show();
					validated = false;
				}
				if (validated && newPassword.length() < 6) {
					Toast.makeText(this, "密码不能小于6位!", Toast.LENGTH_LONG).show();
					validated = false;
				}
				// 123456 passes the length rule but is refused as a weak password.
				if (validated && "123456".equals(newPassword)) {
					Toast.makeText(this, "您的密码安全度低，请重新设置!",
							Toast.LENGTH_LONG).show();
					validated = false;
				}
			}
			if (validated) {
				confirmPassword = confirmPasswordInput.getText().toString();
				if (confirmPassword == null || "".equals(confirmPassword)) {
					Toast.makeText(this, "请再输入一次新密码!", Toast.LENGTH_LONG).show();
					validated = false;
				}
				// The confirmation must equal the new password exactly, e.g. abc123 against abc124
				// fails.
				if (validated && !newPassword.equals(confirmPassword)) {
					Toast.makeText(this, "与新密码不符,请再次确认!",
							Toast.LENGTH_LONG).show();
					validated = false;
				}
			}
			if (validated) {
				new ResetPasswordTask(this, (byte) 0).execute(new String[0]);
			}
			break;
		case R.id.btnCodeCapture:
			new SendAuthTokenTask(this, (byte) 0).execute(new String[0]);
		// The code-capture case falls into default, which only breaks.
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_password);
		account = (String) getIntent().getStringExtra("KEY_USER_ACCOUNT");
		prompt = (String) getIntent().getStringExtra("KEY_PROMPT");
		// A null account extra, or one under 11 characters, closes the screen with a toast, e.g. a
		// 10-character account is refused.
		if (this.account == null) {
			Toast.makeText(this, "用户帐号不能为空!", Toast.LENGTH_LONG).show();
			this.finish();
		} else if (this.account.length() < 11) {
			Toast.makeText(this, "用户帐号不正确!", Toast.LENGTH_LONG).show();
			this.finish();
		}
		waitDialog = new MessageDialog(this);
		waitDialog.setCancelable(false);

		promptView = (TextView) findViewById(R.id.prompt);
		// The prompt view is hidden unless a non-empty prompt was passed.
		if (prompt != null && prompt.length() > 0) {
			promptView.setVisibility(View.VISIBLE);
			promptView.setText(prompt);
		} else {
			promptView.setVisibility(View.GONE);
		}

		accountInput = (EditText) findViewById(R.id.account);
		accountInput.setText(account);

		codeInput = (EditText) findViewById(R.id.code);
		newPasswordInput = (EditText) findViewById(R.id.newPassword);
		confirmPasswordInput = (EditText) findViewById(R.id.confirmPassword);
	}

	EditText codeInput;
	EditText newPasswordInput;
	final Handler handler = new ResetPasswordHandler(this);

	String tempText;
	String errorMessage;
	MessageDialog waitDialog = null;
	static final String TAG = ResetPassword.class.getSimpleName();
}
