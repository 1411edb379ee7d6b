/*
 * Passes reads through to the wrapped stream and feeds each byte it returns into the md5 object,
 * so getHash and getHashString cover the data read so far. The inherited skip bypasses the digest.
 */
package com.garvolio.tss.restapi.io;

import com.garvolio.tss.restapi.utils.MD5;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * MD5输入流计算读到的文件md5输出
 * 
 * 
 */
public class MD5InputStream extends FilterInputStream {

	private MD5 md5 = new MD5();

	public MD5InputStream(InputStream in) {
		super(in);
	}

	public byte[] getHash() {
		return md5.getHash();
	}

	public String getHashString() {
		return md5.getHashString();
	}

	@Override
	public int read() throws IOException {
		int ch = in.read();
		if (ch != -1) {
			md5.update((byte) (ch & 0xFF));
		}

		return ch;
	}

	@Override
	public int read(byte b[], int off, int len) throws IOException {
		int nread = in.read(b, off, len);
		// Only the nread bytes starting at off are hashed. End of stream (-1) adds nothing.
		if (nread != -1) {
			md5.update(b, off, nread);
		}
		return nread;
	}
}
