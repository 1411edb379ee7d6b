/*
 * Saves a single user field with property id 8 for the logged-in user, using the first string
 * parameter as its value. The result is reported to a Handler straight from the background thread:
 * code 5 when the service result is true, and code 2 when it is false or any exception occurs.
 */
package com.ralvotec.ui.async;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.model.QUserField;
import com.ralvotec.service.FieldResult;
import com.ralvotec.service.SpaceService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UpdateFieldTask extends AsyncTask{

	public UpdateFieldTask(Handler handler) {
		super();
		this.handler = handler;
	}
	
	/** 更新用户字段 */
	private FieldResult updateUserField(String ...params) {
		QUserField field = new QUserField();
		field.setUid(ESchoolApplication.getUserInfo().userId);
		field.setFriend(0);
		field.setPropertyid(8);
		field.setProperty_value(params[0]);
		List<QUserField> fields = new ArrayList<QUserField>();
		fields.add(field);
		FieldResult result = null;
		try {
			result = SpaceService
					.saveUserFields(fields);
			// A null result throws here and reaches the catch, which also sends code 2.
			if(result.getResultObject()){
				Message msg = Message.obtain();
				msg.what = 5;
				handler.sendMessage(msg);
			}else{
				Message msg = Message.obtain();
				msg.what = 2;
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(2);
		}
		return result;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Arrays.copyOf with String[].class copies each element into a new String array and throws
		// if any parameter is not a String.
		return updateUserField(Arrays.copyOf(params, params.length, String[].class));
	}
	
	private Handler handler;

}
