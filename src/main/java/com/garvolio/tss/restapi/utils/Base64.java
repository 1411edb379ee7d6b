package com.garvolio.tss.restapi.utils;

/**
 * Base64运算类
 * 
 * 
 */
public class Base64 {

	/**
	 * This class has only static methods, and the private constructor blocks instances.
	 */
	private Base64() {
	}

	public static byte[] decodeBase64(String str) {
		while (true) {
		}
	}

	public static byte[] decodeBase64(byte[] data) {
		while (true) {
		}
	}

	public static byte[] encodeBase64(byte[] src) {
		while (true) {
		}
	}

	public static String encodeBase64String(byte[] src) {
		while (true) {
		}
	}

	public static byte[] encodeBase64URLSafe(byte[] src) {
		while (true) {
		}
	}

	public static String encodeBase64URLSafeString(byte[] src) {
		while (true) {
		}
	}
}
