/*
 * Wraps java.util.Base64 in static methods. Decoding uses the MIME decoder, which skips line
 * breaks and other characters outside the alphabet. Encoding adds no line breaks, and the URL-safe
 * variants use - and _ and drop = padding.
 */
package com.garvolio.tss.restapi.utils;

/**
 * Base64运算类
 * 
 * 
 */
public class Base64 {

	private Base64() {
	}

	public static byte[] decodeBase64(String str) {
		return java.util.Base64.getMimeDecoder().decode(str);
	}

	public static byte[] decodeBase64(byte[] data) {
		return java.util.Base64.getMimeDecoder().decode(data);
	}

	public static byte[] encodeBase64(byte[] src) {
		return java.util.Base64.getEncoder().encode(src);
	}

	public static String encodeBase64String(byte[] src) {
		return java.util.Base64.getEncoder().encodeToString(src);
	}

	public static byte[] encodeBase64URLSafe(byte[] src) {
		return java.util.Base64.getUrlEncoder().withoutPadding().encode(src);
	}

	public static String encodeBase64URLSafeString(byte[] src) {
		return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(src);
	}
}
