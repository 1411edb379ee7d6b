/*
 * Formats the current UTC instant with RFC_1123_DATE_TIME, which ends in "GMT" and leaves
 * single-digit days unpadded.
 */
package com.garvolio.tss.restapi.utils;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 日期工具
 */
public class DateUtil {

	/**
	 * GMT时间(RFC 1123)，如 Thu, 17 Dec 2026 07:40:39 GMT
	 */
	public static String getGMTDate() {
		return DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
	}
}
