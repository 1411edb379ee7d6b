/*
 * Shortens strings either by UTF-16 char count or by UTF-8 byte count; both return null for null
 * input.
 */
package com.ralvotec.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * 文本截断工具
 */
public final class TextUtil {

	/**
	 * 截取前maxLength个字符
	 */
	public static String truncate(String text, int maxLength) throws UnsupportedEncodingException {
		if (text == null || text.length() <= maxLength) {
			return text;
		}
		return text.substring(0, maxLength);
	}

	/**
	 * 截取UTF-8编码不超过maxBytes字节的前缀（不截断字符）
	 */
	public static String truncateByBytes(String text, int maxBytes) throws UnsupportedEncodingException {
		if (text == null) {
			return null;
		}
		int bytes = 0;
		for (int i = 0; i < text.length(); ) {
			int cp = text.codePointAt(i);
			int len = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8).length;
			// With maxBytes 4 and "a中中": "a" costs 1, the first "中" 3 more (4), the second would
			// make 7, so "a中" is returned.
			if (bytes + len > maxBytes) {
				return text.substring(0, i);
			}
			bytes += len;
			// charCount is 2 for a surrogate pair, so a four-byte character is measured and cut
			// only as a whole.
			i += Character.charCount(cp);
		}
		return text;
	}
}
