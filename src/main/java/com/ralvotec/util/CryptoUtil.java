/*
 * Static digest helpers. hash delegates to encrypt, so both give the same output, and any failure
 * while digesting is rethrown as IllegalStateException.
 */
package com.ralvotec.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;

/**
 * 加密及摘要工具
 */
public final class CryptoUtil {

	/**
	 * 密码加密：UTF-8文本的MD5摘要（32位小写十六进制）
	 */
	public static String encrypt(String text) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff prints negative bytes as two hex digits, for example -1 as ff.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 缓存键：与密码相同的MD5摘要
	 */
	public static String hash(String text) {
		return encrypt(text);
	}

	/**
	 * 报文校验码：UTF-8文本的CRC32值（十六进制）
	 */
	public static String computeCrc(String text) {
		CRC32 crc = new CRC32();
		try {
			crc.update(text.getBytes("UTF-8"));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		// Long.toHexString drops leading zeros, so the result can be shorter than eight digits.
		return Long.toHexString(crc.getValue());
	}
}
