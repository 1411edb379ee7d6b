/*
 * Converts dip to pixels by multiplying by the display density; 10 dip at density 1.5 gives 15.
 */
package com.ralvotec.util;

import android.content.Context;

/**
 * 屏幕密度换算工具
 */
public final class DensityUtil {

	public static float dipToPx(Context context, float dip) {
		return dip * context.getResources().getDisplayMetrics().density;
	}
}
