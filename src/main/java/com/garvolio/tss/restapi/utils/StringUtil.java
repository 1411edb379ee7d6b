/*
 * Null, empty and whitespace-only strings all count as blank.
 */
package com.garvolio.tss.restapi.utils;

public class StringUtil {

	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}
}
