/*
 * Posts one BaseData request to a fixed web-service address in the background and reports to a
 * Handler. It sends code 1 before starting, then code 3 with the response in obj on success, or
 * code 2 on failure. sendRequest counts a null response, a response with a non-null error code, or
 * any exception as failure.
 */
package com.ralvotec.ui.async;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralvotec.data.BaseData;
import com.ralvotec.operate.WebServiceClient;

/**
 * 发送Web Service的异步任务类
 */
public class SendRequestTask extends AsyncTask {

	private final static String TAG = SendRequestTask.class.getSimpleName();
	protected BaseData request;
	protected BaseData response;
	private WebServiceClient client = null;
	protected Handler handler;

	/**
	 * 构造器
	 */
	public SendRequestTask(Handler handler) {
		request = null;
		response = null;

		this.handler = handler;
		client = new WebServiceClient();
	}

	private Boolean sendRequest(BaseData... params) {
		request = params[0];

		try {
			client.setServiceUrl("http://service.ralvotec.example/ralvotec-im-service/route/operate");
			response = client.syncCallService(request);
			if (response == null) {
				return false;
			}

			if (response.getErrorCode() != null) {
				return false;
			}
		} catch (Exception e) {
			Log.e(TAG, "invoke web service error.", e);
			return false;
		}
		return true;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Only the first parameter is sent; it must be a BaseData or the cast throws.
		return sendRequest((BaseData) params[0]);
	}

	@Override
	protected void onPostExecute(Object o) {
		Boolean result = (Boolean) o;
		super.onPostExecute(result);
		Message msg = new Message();
		if (result) {
			msg.what = 3;
			// response was written on the background thread; AsyncTask runs onPostExecute only
			// after doInBackground has returned, so the value is available here.
			msg.obj = response;
		} else {
			msg.what = 2;
		}
		handler.sendMessage(msg);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}

}
