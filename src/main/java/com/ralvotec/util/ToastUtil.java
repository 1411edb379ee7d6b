/*
 * Shows a toast, short by default; the showToast overloads only forward to show with the same
 * arguments. Toast.makeText needs a thread with a Looper, normally the main thread.
 */
package com.ralvotec.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示消息工具
 */
public final class ToastUtil {

	public static void show(Context context, String text) {
		show(context, text, Toast.LENGTH_SHORT);
	}

	public static void show(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static void showToast(Context context, String text) {
		show(context, text);
	}

	public static void showToast(Context context, String text, int duration) {
		show(context, text, duration);
	}
}
