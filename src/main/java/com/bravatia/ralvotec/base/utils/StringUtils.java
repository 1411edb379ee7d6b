/*
 * Adds UTF-8 URL encoding and zero padding to commons-lang StringUtils.
 */
package com.bravatia.ralvotec.base.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 扩展org.apache.commons.lang.StringUtils
 */
public class StringUtils extends org.apache.commons.lang.StringUtils {

	/**
	 * UTF-8 的 URL 编码
	 */
	public static String urlEncode(String s) {
		try {
			// Form encoding: a space becomes "+" and "a&b" becomes "a%26b".
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 数字左补零到指定位数，如 (3, 7) 得 "007"
	 */
	public static String complemented(int length, int number) {
		// leftPad never truncates, so (2, 123) stays "123".
		return leftPad(String.valueOf(number), length, '0');
	}
}
