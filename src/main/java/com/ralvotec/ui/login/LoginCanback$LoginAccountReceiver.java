package com.ralvotec.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralvotec.data.BaseData;

/**
 * Toasts the outcome of the forgetPassword and requestOrder broadcasts.
 */
public class LoginCanback$LoginAccountReceiver extends BroadcastReceiver {
	final LoginCanback activity;
	
	public LoginCanback$LoginAccountReceiver(LoginCanback canback) {
		this.activity = canback;
	}

	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The cast and getResponseData run before the action is checked, so every broadcast must
		// carry a BaseData under "bundle_key_request_data".
		BaseData	responseData = ((BaseData) intent
				.getSerializableExtra("bundle_key_request_data")).getResponseData();

		// Any state other than "success", null included, is treated as a failure.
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
