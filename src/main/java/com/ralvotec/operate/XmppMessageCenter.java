/*
 * Routes XMPP business traffic between the app and the server. Outgoing requests are built,
 * recorded in a RequestCache and then sent. Incoming "s2p" messages are sorted into server-pushed
 * requests or replies to recorded requests. Either way the resulting request object, with any
 * response attached, goes to the BusinessWorkerManager when a task is registered for its
 * operation, and is then broadcast with the operation name as the intent action. When the cache
 * reports a timeout, OnTimeout builds an error response so listeners get the same shape as a real
 * reply.
 */
package com.ralvotec.operate;

import a.c.b.a.ar;
import a.c.b.a.as;
import a.c.b.a.c.f;

import android.content.Intent;
import android.util.Log;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.UserRole;
import com.ralvotec.service.ChatServiceConnection;
import com.ralvotec.service.RequestCache;
import com.ralvotec.service.TimeoutListener;
import com.ralvotec.service.XmppConnectionAdapter;
import com.ralvotec.service.business.BusinessWorkerManager;
import com.ralvotec.ui.login.Logout;

import org.json.JSONObject;

public class XmppMessageCenter implements TimeoutListener {
	private static final String TAG = "XmppMessageCenter";
	private RequestCache requestCache = null;
	private ESchoolApplication wxApp = null;
	private BusinessWorkerManager businessWorkerManager = null;
	private ChatServiceConnection wsConn = null;

	public XmppMessageCenter(ESchoolApplication app, ChatServiceConnection conn) {
		wxApp = app;
		wsConn = conn;
		// The cache reports expiries back through OnTimeout, so the listener is set right after
		// the cache is created and before any send can add a request to it.
		requestCache = new RequestCache();
		requestCache.setListener(this);
		businessWorkerManager = new BusinessWorkerManager(app, conn);
		businessWorkerManager.registerAllTasks();
		businessWorkerManager.start();
	}

	@Override
	public void OnTimeout(BaseData requestData) {
		// The built reply uses state error and code 90000, so receivers can handle a timeout
		// through the same path as a failed server response.
		BaseData responseData = new BaseData();
		responseData.setState("error");
		responseData.setErrorCode("90000");
		responseData.setErrorDesc("请求超时");
		requestData.setResponseData(responseData);
		// A failure inside the worker queue is only logged, so the broadcast below still goes out.
		try {
			if (businessWorkerManager.hasTask(requestData.getBizOperate())) {
				businessWorkerManager.enqueue(requestData);
			}
		} catch (Exception e) {
			Log.e(TAG, "on timeout doBusiness error.", e);
		}

		Intent intent = new Intent(requestData.getBizOperate());
		intent.putExtra("bundle_key_request_data", requestData);
		wxApp.sendBroadcast(intent);
	}

	public void receiveMessageFromServer(f msg) {
		// true: a request pushed by the server, false: the response to one of our requests
		boolean isNeedTest = true;

		// Messages of any other type are ignored, and while isDbUpgradeFrom6To7 reports true even
		// these are dropped without being logged.
		if ("s2p".equals(msg.a())) {
			if (ESchoolApplication.isDbUpgradeFrom6To7()) {
				return;
			}
			Log.d(TAG, "Receive message:" + msg.f());
			BaseData responseData = null;
			BaseData requestData = null;
			String msgId = msg.g();
			try {
				String contentStr = msg.e();
				// Content that is not valid JSON throws into the outer catch, so the message is
				// logged and is neither queued nor broadcast.
				JSONObject contentObj = new JSONObject(contentStr);
				try {
					// getBoolean throws when the flag is missing or is not a boolean. Example:
					// addAttendance with a success flag for a teacher account becomes a reply
					// matched by id, while the same message for a patriarch account stays a
					// request.
					contentObj.getBoolean("success");
					if (msg.c().equals("addAssessment")
							|| msg.c().equals("addAttendance")) {
						if (ESchoolApplication.getUserType() != UserRole.UserType.patriarch
								.getCode()) {
							isNeedTest = false;
						}
					} else if (msg.c().equals("receiverHomeWork")) {
						// handled as a request
					} else if (msg.c().equals("updateUserInfo")) {
						// The cached request under this id is taken and dropped, yet the message
						// itself is still parsed as a request.
						requestCache.takeRequest(msgId);
					} else {
						isNeedTest = false;
					}
				} catch (Exception e) {
					// keeps the type decided so far, a message without a success flag stays a request
				}

				if (isNeedTest) {
					requestData = MessageParser.parseRequestMessage(msg);
					copyXmppHeader(msg, requestData);
				} else {
					responseData = MessageParser.parseResponseMessage(msg);
					copyXmppHeader(msg, responseData);
					// Replies are matched to the original request by message id. The request, not
					// the reply, is what travels on, carrying the reply inside it.
					requestData = requestCache.takeRequest(msgId);
					// No cached entry means the request was already taken or never recorded here,
					// so the late reply is discarded.
					if (requestData == null) {
						Log.d(TAG, "receive response ["
								+ responseData.getMsgID() + "] is time out.");
						return;
					}
					requestData.setResponseData(responseData);
				}
				if (businessWorkerManager.hasTask(requestData.getBizOperate())) {
					businessWorkerManager.enqueue(requestData);
				}
				// A quit operation opens Logout instead of broadcasting. FLAG_ACTIVITY_NEW_TASK is
				// needed because the activity is started from the application context, not from an
				// activity.
				if ("quit".equals(msg.c())) {
					String account = ESchoolApplication.getUserInfo().userMobile;
					Intent localIntent = new Intent(wxApp, Logout.class);
					localIntent.putExtra("account", account);
					localIntent.putExtra("bundle_key_request_data", requestData);
					localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					wxApp.startActivity(localIntent);
				} else {
					// Receivers subscribe by operation name and read the request, with its
					// response, from the bundle_key_request_data extra.
					Intent intent2 = new Intent(requestData.getBizOperate());
					intent2.putExtra("bundle_key_request_data", requestData);
					wxApp.sendBroadcast(intent2);
				}
			} catch (Exception e) {
				Log.e(TAG, "receive message error.", e);
			}
		}
	}

	public void sendMessageToServer(ar conn, BaseData data,
			boolean isUseV2) throws as {

		// The request is cached and sent only when both checks on conn pass; otherwise nothing is
		// recorded and an as is thrown to the caller.
		if (conn.g() && conn.r()) {
			f msg = null;
			if (isUseV2) {
				msg = buildMessage("2.0", data);
			} else {
				msg = buildMessage("1.0", data);
			}
			// Adding to the cache before sending means a reply handled on another thread can find
			// its request.
			requestCache.addRequest(data);
			conn.a(msg);
		} else {
			throw new as("链接已经无效");
		}
	}

	/**
	 * Always builds a 2.0 message; the two flags read first only feed the error log.
	 */
	public void sendMessageToServer(XmppConnectionAdapter conn, BaseData data)
			throws as {
		boolean isConnect = conn.isConnected();
		boolean isAuthentificated = conn.isAuthenticated();
		if (conn.isConnected() && conn.isAuthenticated()) {
			f msg = buildMessage("2.0", data);
			requestCache.addRequest(data);
			conn.sendPacket(msg);
		} else {
			Log.e(TAG, "isConnected = " + isConnect + " isAuthentificated = "
					+ isAuthentificated);
			throw new as("链接已经无效");
		}
	}

	/**
	 * A message that cannot be built is reported like a failed send.
	 */
	private static f buildMessage(String version, BaseData data) throws as {
		try {
			return MessageBuilder.buildMessage(version, data);
		} catch (Exception e) {
			throw new as(e.toString());
		}
	}

	/**
	 * Replies are matched on the id, and the operation picks both the worker task and the
	 * broadcast action, so both parsing paths copy these fields before anything else uses the
	 * data.
	 */
	private static void copyXmppHeader(f source, BaseData data) {
		data.setMsgID(source.g());
		data.setBizOperate(source.c());
		data.setBizType(source.b());
	}
}
