package com.ralvotec.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.ralvotec.R;
import com.ralvotec.util.ToastUtil;

/**
 * Reacts to connectivity changes once the app is loaded. It shows a toast while in the foreground
 * and starts a reconnect whenever a usable network is reported.
 */
public class ESchoolService$BeemBroadcastReceiver extends BroadcastReceiver {

		final ESchoolService service;

		public ESchoolService$BeemBroadcastReceiver(ESchoolService service) {
			this.service = service;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Nothing happens before the app reaches appLoadSuccess, and both connection-closed
			// actions are always dropped.
			if (ESchoolApplication.getAppState() == AppState.appLoadSuccess
					&& !action
							.equals("ESchoolConnectionClosed")
					&& !action
							.equals("ESchoolConnectionClosedError")) {
				if (action
						.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
					service.networkNotified = false;
					ESchoolApplication app = ESchoolApplication.getInstance();
					boolean isBackground = app.isClientInBackground();
					if (intent.getBooleanExtra(
							ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
						if (!isBackground) {
							ToastUtil.show(context,
									context.getString(R.string.NetworkErrorInfo));
						}
					} else {
						final NetworkInfo info = ((ConnectivityManager) service
								.getSystemService(Context.CONNECTIVITY_SERVICE))
								.getActiveNetworkInfo();
						if (null == info || !info.isAvailable()) {
							Log.d("ESchoolService", "没有可用网络");
						} else {
							String name = info.getTypeName();
							Log.d("ESchoolService", "当前网络名称：" + name);

							if (!isBackground && !service.networkNotified) {
								String network = context
										.getString(R.string.NetworkCurrent)
										+ name;
								ToastUtil.show(context, network);
								service.networkNotified = true;
							}
							// The reconnect runs off the receiver's thread. Each qualifying
							// broadcast starts its own thread.
							new ReconnectThread(this).start();

						}
					}
				} else if (action.endsWith("XMPP_ERROR")) {
				}
			}
		}
	}
