/*
 * Text view that runs a ticker and watches system settings only while it is attached to a window.
 * On attach it resets tickerStopped, registers an observer on all system settings, creates a
 * handler and runs the ticker once right away. On detach it sets tickerStopped and unregisters the
 * observer.
 */
package com.ralvotec.util;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

public class DigitalClockTime extends TextView {
	Calendar calendar = Calendar.getInstance();
	Handler handler;
	Runnable ticker;
	boolean tickerStopped = false;
	private ContentObserver observer;

	public DigitalClockTime(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		tickerStopped = false;
		super.onAttachedToWindow();
		observer = new TimeChangeObserver(this);
		getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
		// A new Handler is made on each attach and bound to the attaching thread's looper.
		handler = new Handler();
		ticker = new DigitalClockTimeTicker(this);
		ticker.run();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		tickerStopped = true;
		getContext().getContentResolver().unregisterContentObserver(observer);
	}
}
