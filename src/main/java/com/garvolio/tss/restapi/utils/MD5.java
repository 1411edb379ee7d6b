/*
 * Running MD5 over data fed in pieces.
 */
package com.garvolio.tss.restapi.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 累计计算MD5
 */
public class MD5 {

	private final MessageDigest digest;

	public MD5() {
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public void update(byte b) {
		digest.update(b);
	}

	public void update(byte[] b, int off, int len) {
		digest.update(b, off, len);
	}

	/**
	 * 当前已读数据的MD5，可继续update
	 */
	public byte[] getHash() {
		try {
			// Hashing a clone leaves the running state intact: after update("ab") the hash is MD5
			// of "ab", and after a further update("c") it is MD5 of "abc".
			return ((MessageDigest) digest.clone()).digest();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getHashString() {
		StringBuilder sb = new StringBuilder();
		for (byte b : getHash()) {
			// The 0xFF mask keeps two lowercase hex digits per byte, 32 in all.
			sb.append(String.format("%02x", b & 0xFF));
		}
		return sb.toString();
	}
}
