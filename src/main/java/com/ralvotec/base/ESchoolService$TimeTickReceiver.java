package com.ralvotec.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 每分钟检查一次连接，未连接或未认证时重新连接
	public class ESchoolService$TimeTickReceiver extends BroadcastReceiver {

		final ESchoolService service;

		public ESchoolService$TimeTickReceiver(ESchoolService service) {
			this.service = service;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (AppState.appLoadSuccess == ESchoolApplication.getAppState()) {
				// xmppSession is set in onCreate before this receiver is registered. Reconnects
				// only when no attempt is in progress and the session is down or unauthenticated.
				if (!service.xmppSession.isReconnecting()) {
					if (!service.xmppSession.isConnected()
							|| !service.xmppSession.isAuthenticated()) {

						new TimeTickThread(this).start();
					}
				}
			}
		}
	}
