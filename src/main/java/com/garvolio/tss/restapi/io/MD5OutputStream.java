/*
 * Writes each byte to the wrapped stream and then adds it to the md5 object, so getHash and
 * getHashString cover everything written so far.
 */
package com.garvolio.tss.restapi.io;

import com.garvolio.tss.restapi.utils.MD5;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * MD5输出流
 * 
 * 
 */
public class MD5OutputStream extends FilterOutputStream {

	private MD5 md5 = new MD5();

	public MD5OutputStream(OutputStream out) {
		super(out);
	}

	public byte[] getHash() {
		return md5.getHash();
	}

	public String getHashString() {
		return md5.getHashString();
	}

	@Override
	public void write(int bval) throws IOException {
		// Writing first means that a byte the wrapped stream rejects with an exception is never
		// hashed.
		out.write(bval);
		md5.update((byte) (bval & 0xFF));
	}

	@Override
	public void write(byte b[], int off, int len) throws IOException {
		out.write(b, off, len);
		md5.update(b, off, len);
	}
}
