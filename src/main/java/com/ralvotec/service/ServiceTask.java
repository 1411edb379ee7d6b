/*
 * Runs connect and then login off the main thread on the connection taken from the IXmppFacade in
 * params[0], cast to XmppConnectionAdapter; the result is TRUE only when both steps succeed.
 */
package com.ralvotec.service;

import android.os.AsyncTask;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.service.xmpp.IXmppFacade;

/**
 * 启动时用本机保存的账号连接并登录消息服务。进度码：0 连接中，1 登录中，2 完成（未保存账号时也为2），
 * 3 登录失败（错误见getErrorCode），4 连接失败。
 */
public class ServiceTask extends AsyncTask {
	private String errorCode = null;

	public final String getErrorCode() {
		return errorCode;
	}

	@Override
	protected Object doInBackground(Object... params) {
		if (!ESchoolApplication.isAccountConfigured2()) {
			publishProgress(new Integer[] { 2 });
			return Boolean.FALSE;
		}
		try {
			XmppConnectionAdapter connection = (XmppConnectionAdapter) ((IXmppFacade) params[0])
					.getXmppConnection();
			publishProgress(new Integer[] { 0 });
			if (!connection.connect()) {
				publishProgress(new Integer[] { 4 });
				return Boolean.FALSE;
			}
			publishProgress(new Integer[] { 1 });
			if (!connection.login()) {
				// Set before code 3 is published, so the message is already in place when that
				// progress is delivered.
				errorCode = connection.getErrorMessage();
				publishProgress(new Integer[] { 3 });
				return Boolean.FALSE;
			}
		} catch (Exception e) {
			// Any exception, including a failed cast of params[0], is reported as a connection
			// failure with code 4.
			Log.e("ESchoolService", "start service error.", e);
			publishProgress(new Integer[] { 4 });
			return Boolean.FALSE;
		}
		publishProgress(new Integer[] { 2 });
		return Boolean.TRUE;
	}
}
