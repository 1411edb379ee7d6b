/*
 * Encoding uses the basic Base64 encoder; decoding uses the MIME decoder, which ignores line
 * breaks and other characters outside the Base64 alphabet. The string forms convert through UTF-8.
 */
package com.ralvotec.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64编码工具（文本按UTF-8处理）
 */
public final class Base64Util {

	public static String encode(String text) {
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}

	public static String decode(String text) {
		return new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
	}

	public static byte[] encode(byte[] data) {
		return Base64.getEncoder().encode(data);
	}

	public static byte[] decode(byte[] data) {
		return Base64.getMimeDecoder().decode(data);
	}
}
