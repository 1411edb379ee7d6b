/*
 * Wraps a DigitalClockDate in a content observer whose Handler is bound to the constructing
 * thread's looper; onChange does nothing.
 */
package com.ralvotec.util;

import android.database.ContentObserver;
import android.os.Handler;

final class DateChangeObserver extends ContentObserver {
	final DigitalClockDate clock;

	public DateChangeObserver(DigitalClockDate clockdate) {
		super(new Handler());
		this.clock = clockdate;
	}

	@Override
	public final void onChange(boolean selfChange) {
	}
}
