/*
 * Calls the space service's comment deletion with the first string parameter in the background and
 * reports to a Handler on the UI thread. It sends code 15 with the request id in arg1 when the
 * service returns the string "true", and code 16 otherwise. An exception is printed and yields a
 * null result, which takes the code 16 path.
 */
package com.ralvotec.ui.async;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.ralvotec.service.SpaceService;

public final class CheckServiceTask extends AsyncTask{

	public CheckServiceTask(Handler handler, int requestId) {
		super();
		this.handler = handler;
		this.requestId = requestId;
	}
	
	/** 删除回复 */
	private static String callService(String... params) {
		String result = null;
		try {
			result = SpaceService
					.deleteComment(params[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return callService((String[])params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String rs = (String) result;
		super.onPostExecute(result);
		if("true".equals(rs)){
			Message msg = Message.obtain();
			msg.what = 15;
			msg.arg1 = requestId;
			handler.sendMessage(msg);
		}else{
			Message msg = Message.obtain();
			msg.what = 16;
			handler.sendMessage(msg);
		}
	}
		
	private Handler handler;
	private int requestId;
	

}
