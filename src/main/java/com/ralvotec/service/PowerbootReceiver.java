/*
 * Whatever broadcast reaches it, schedules ESchoolService to start now and then every 30 minutes
 * (1000 * 60 * 30 = 1,800,000 ms) on the elapsed-time clock, waking the device if needed.
 */
package com.ralvotec.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.ralvotec.base.ESchoolService;

public class PowerbootReceiver extends BroadcastReceiver {
	private PendingIntent pendingIntent;

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		Intent intent = new Intent(paramContext, ESchoolService.class);
		pendingIntent = PendingIntent.getService(paramContext, 0, intent, 0);
		long firstime = SystemClock.elapsedRealtime();
		AlarmManager am = (AlarmManager) paramContext
				.getSystemService(Context.ALARM_SERVICE);
		// Cancelling the matching PendingIntent first keeps repeated broadcasts from leaving more
		// than one alarm.
		am.cancel(pendingIntent);
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstime,
				1000 * 60 * 30, pendingIntent);
	}

}
