/*
 * Shows the result of a get-password or activation request as a toast. It reads the request object
 * from the broadcast extra, and its response state picks the message: "success" gives a
 * confirmation, and anything else gives a failure message with the error description. Actions
 * other than the two that Login registers produce no toast.
 */
package com.ralvotec.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralvotec.data.BaseData;

public class LoginAccountReceiver extends BroadcastReceiver {
    final Login login;

    public LoginAccountReceiver(Login login) {
        this.login = login;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
		// The extra must hold a BaseData whose response data is already filled in, because both
		// branches read from it.
		BaseData requestData = (BaseData)intent.getSerializableExtra("bundle_key_request_data");
		BaseData responseData = requestData.getResponseData();
		if ("success".equals(responseData.getState())){
	        if (action.equals("forgetPassword")){
	        	Toast.makeText(login.getApplicationContext(), "您的新密码已经通过手机短信发出，请注意查收。", Toast.LENGTH_SHORT).show();
	        }
	        else if (action.equals("requestOrder")){
	        	Toast.makeText(login.getApplicationContext(), "您已激活E校通，请注意查收密码。", Toast.LENGTH_SHORT).show();
	        }
		}
		else{
	        if (action.equals("forgetPassword")){
	        	Toast.makeText(login.getApplicationContext(),
	        			String.format("获取密码失败！(%s)", responseData.getErrorDesc().toString()),
	        			Toast.LENGTH_SHORT).show();
	        }
	        else if (action.equals("requestOrder")){
	        	Toast.makeText(login.getApplicationContext(),
	        			String.format("激活失败！(%s)", responseData.getErrorDesc().toString()),
	        			Toast.LENGTH_SHORT).show();
	        }
		}
    }
}
