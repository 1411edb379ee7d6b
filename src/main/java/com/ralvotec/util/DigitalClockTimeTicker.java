package com.ralvotec.util;

import android.os.SystemClock;
import android.text.format.DateFormat;

final class DigitalClockTimeTicker implements Runnable {
	final DigitalClockTime clock;

	DigitalClockTimeTicker(DigitalClockTime clocktime) {
		clock = clocktime;
	}

	@Override
	public final void run() {
		// Returning without reposting ends the one-second loop.
		if (clock.tickerStopped) // Test if we should stop refreshing.
			return;

		// Refresh the calendar with the current time
		clock.calendar.setTimeInMillis(System.currentTimeMillis());

		clock.setText(DateFormat.format("kk:mm", clock.calendar));
		clock.invalidate();

		// Schedule the next tick at the next full second
		long now = SystemClock.uptimeMillis();
		// Aligns to the next whole second of uptime, the clock postAtTime uses: 12345 gives 13000,
		// and an exact 13000 gives 14000.
		long next = now + (1000 - now % 1000);

		clock.handler.postAtTime(clock.ticker, next);
	}
}
