/*
 * Changes the session's status while the screen is off. On screen-off it saves the session's last
 * notify id and message and, if the session is authenticated, sends status 300 with the
 * auto_away_msg preference. On screen-on it sends the saved pair back.
 */
package com.ralvotec.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NetworkStateReceiver extends BroadcastReceiver {

		private String savedStatus;
		private int savedPriority;

		final ESchoolService service;

		public NetworkStateReceiver(ESchoolService service) {
			this.service = service;
		}

		@Override
		public final void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_SCREEN_OFF)) {
				
				savedPriority = service.xmppSession.getLastNotifyId();
				
				savedStatus = service.xmppSession.getLastMessage();
				if (service.xmppSession.isAuthenticated()) {
					service.xmppSession.changeStatus(
									300,service.preferences.getString(
													"auto_away_msg",
													"Away"));
				}
			} else if (action.equals(Intent.ACTION_SCREEN_ON)) {
				// If the screen turns on before any screen-off has been seen, the saved fields are
				// still 0 and null.
				if (service.xmppSession.isAuthenticated()) {
					service.xmppSession
							.changeStatus(savedPriority, savedStatus);
				}
			}
		}
	}
