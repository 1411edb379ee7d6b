// Stand-in for the Umeng analytics/update SDK (com.mobclick.android.MobclickAgent): events go nowhere, the
// online configuration holds no values, and an update check always answers "no update".
package com.mobclick.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class MobclickAgent {
	public static boolean updateAutoPopup = true;
	private static UmengUpdateListener updateListener;

	public static void onEvent(Context context, String eventId) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onError(Context context) {
	}

	public static void setDefaultReportPolicy(Context context, int policy) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		return null;
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	/** Checks for an update; the listener hears "no update" (1) on the main thread. */
	public static void update(Context context) {
		final UmengUpdateListener listener = updateListener;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(() -> listener.onUpdateReturned(1));
		}
	}

	public static JSONObject getUpdateInfo() {
		return new JSONObject();
	}

	public static void showUpdateDialog(Context context) {
	}
}
