/*
 * Holds a byte array that is never null: setData stores an empty array for null, and getData
 * returns the stored array itself.
 */
package com.ralvotec.util.buffer;

/**
 * 二进制数据缓冲
 */
public final class BinaryData {
	private byte[] data = new byte[0];

	public final byte[] getData() {
		return data;
	}

	public final void setData(byte[] data) {
		this.data = (data != null) ? data : new byte[0];
	}

	public final int size() {
		return data.length;
	}
}
