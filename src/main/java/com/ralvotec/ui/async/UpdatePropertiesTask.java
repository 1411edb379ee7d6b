/*
 * Sends a personal-profile update for one UserInfo to the space service and reports to a Handler:
 * code 5 when the result code is "0", and code 4 otherwise, including a null result.
 * updateProperties turns the user into a map of uid, property id, value and friend flag. That map
 * is appended to the task's properties list, and the whole list is sent.
 */
package com.ralvotec.ui.async;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralvotec.datainfo.UserInfo;
import com.ralvotec.service.PropertyResult;
import com.ralvotec.service.SpaceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更改资料属性
 */
public class UpdatePropertiesTask extends AsyncTask {
	private final static String TAG = UpdatePropertiesTask.class.getSimpleName();
	
	private Handler handler;
	/**
	 * Raw list of property maps passed to the service; it is created empty for each task instance.
	 */
	private List properties;
	
	public UpdatePropertiesTask(Handler handler){
		properties = new ArrayList();
		this.handler = handler;
	}

	/** 保存个人信息 */
	private PropertyResult updateProperties(Object ...params) {
		Map map = new HashMap();
		UserInfo user = (UserInfo)params[0];
		// Only the first non-null field is sent, checked in the order nick, signature, birthday,
		// mobile, account. For example, a user with both nick and mobile set yields one map with
		// property id 2 and the nick. If all five are null the list stays empty and the update is
		// still sent.
		if(user.userNick != null){
			Map map1 = new HashMap();
			map1.put("uid", user.userId);
			map1.put("propertyid", 2);
			map1.put("property_value", user.userNick);
			map1.put("friend", 0);
			properties.add(map1);
		}else if(user.personalSignature != null){
			Map map1 = new HashMap();
			map1.put("uid", user.userId);
			map1.put("propertyid", 10);
			map1.put("property_value", user.personalSignature);
			map1.put("friend", 0);
			properties.add(map1);
		}else if(user.birthday != null){
			Map map1 = new HashMap();
			map1.put("uid", user.userId);
			map1.put("propertyid", 4);
			map1.put("property_value", user.birthday);
			map1.put("friend", 0);
			properties.add(map1);
		}else if(user.userMobile != null){
			Map map1 = new HashMap();
			map1.put("uid", user.userId);
			map1.put("propertyid", 3);
			map1.put("property_value", user.userMobile);
			map1.put("friend", 0);
			properties.add(map1);
		}else if(user.userAccount != null){
			Map map1 = new HashMap();
			map1.put("uid", user.userId);
			map1.put("propertyid", 1);
			map1.put("property_value", user.userAccount);
			map1.put("friend", 0);
			properties.add(map1);
		}
		PropertyResult resultInfo = null;
		try {
			resultInfo = SpaceService
					.updatePersonalInfo(properties);
		} catch (Exception e) {
			// An exception leaves the result null, which onPostExecute reports as code 4.
			e.printStackTrace();
		}
		return resultInfo;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return updateProperties((Object[])params);
	}

	@Override
	protected void onPostExecute(Object o) {
		PropertyResult result = (PropertyResult)o;
		Log.d(TAG, "result="+result);
		if(result != null){
			Log.d(TAG, "result.getResultCode()="+result.getResultCode());
		}
		// Code 5 is sent only for a non-null result whose code equals "0".
		if(result != null && result.getResultCode() != null && result.getResultCode().equals("0")){
			if(result.getResultCode().equals("0")){
				Message msg = Message.obtain();
				msg.what = 5;
				handler.sendMessage(msg);
			}else{
				Message msg = Message.obtain();
				msg.what = 4;
				handler.sendMessage(msg);
			}
		}else{
			Message msg = Message.obtain();
			msg.what = 4;
			handler.sendMessage(msg);
		}
		super.onPostExecute(result);
	}
	
	
}
