/*
 * Wraps a DigitalClockTime in a content observer whose Handler is bound to the constructing
 * thread's looper; onChange does nothing.
 */
package com.ralvotec.util;

import android.database.ContentObserver;
import android.os.Handler;

final class TimeChangeObserver extends ContentObserver {
	final DigitalClockTime clock;

	public TimeChangeObserver(DigitalClockTime clocktime1) {
		super(new Handler());
		this.clock = clocktime1;
	}

	@Override
	public final void onChange(boolean selfChange) {

	}
}
