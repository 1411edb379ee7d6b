/*
 * Hashes text as MD5 over its UTF-8 bytes and returns 32 lowercase hex characters.
 */
package com.bravatia.ralvotec.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具类
 */
public class DigestUtils {

	/**
	 * UTF-8 字节的 MD5，小写十六进制
	 */
	public static String md5(String text) throws NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			// %02x on a Byte formats negatives as unsigned, so -16 prints "f0", not "fffffff0".
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
