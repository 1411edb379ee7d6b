/*
 * Debug stopwatch keyed by tag, with one static map shared process-wide. Because STARTTIME is 0,
 * recordStart stores the raw epoch milliseconds under a tag, and recordElapsed returns the time
 * since the stored value. Each call logs the tag and type at verbose level.
 */
package com.ralvotec.util;

import android.util.Log;

import java.util.HashMap;

public final class DebugTimer {
	private static HashMap<String, Long> timestamps = new HashMap<String, Long>();

	private static final long BASE_TIME = 0;
	private static final long STARTTIME = 0;

	public static long recordStart(String tag) {
		return measure(tag, 0);
	}

	/**
	 * Record timing.
	 * 
	 * @param tag
	 *            :String
	 * @param type
	 *            :int
	 *            <ul>
	 *            <li>start(0) :记启动</li>
	 *            <li>interval(1) :记时间</li>
	 *            </ul>
	 * @return long
	 */
	private static long measure(String tag, int type) {
		long currentTime = STARTTIME;
		Log.v("DEBUG", tag + " " + type);
		switch (type) {
		case 0:
			currentTime = System.currentTimeMillis();
			currentTime = currentTime - STARTTIME;
			timestamps.put(tag, currentTime);
			break;
		case 1:
			currentTime = System.currentTimeMillis();
			currentTime = currentTime - STARTTIME;
			long lastTime = STARTTIME;
			if (timestamps.containsKey(tag)) {
				lastTime = timestamps.get(tag);
			} else {
				lastTime = STARTTIME;
			}
			// The difference replaces the stored start. So start at T and elapsed at T+250 returns
			// 250, and a further elapsed call returns nearly the full epoch time. An unknown tag
			// also returns the epoch time.
			currentTime = currentTime - lastTime;
			timestamps.put(tag, currentTime);
			break;
		default:
			currentTime = -1;
			break;
		}

		return currentTime;
	}

	public static long recordElapsed(String tag) {
		return measure(tag, 1);
	}

	@Override
	public final String toString() {
		return "Debuger [time =" + timestamps.toString() + "]";
	}

}
