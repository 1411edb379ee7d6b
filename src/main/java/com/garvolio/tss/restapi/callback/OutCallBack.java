package com.garvolio.tss.restapi.callback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OutCallBack implements CallBack {
	private long start;
	private long size;
	private InputStream in;

	public OutCallBack(long start, long size, InputStream in) {
		this.start = start;
		this.size = size;
		this.in = in;
	}

	@Override
	public void doRequest(OutputStream out) {

		try {
			// Skips to start first; then at most size bytes are copied to out, in 2K reads.
			in.skip(this.start);
		} catch (IOException e1) {
			throw new RuntimeException(e1.getMessage(), e1);
		}
		long postSize = size;// 需要写出的字节数
		// 以2K为单位循环
		byte[] buffer = new byte[2 * 1024];
		int readed = buffer.length;
		while (postSize > 0 && readed >= buffer.length) {
			try {
				readed = (int) in.read(buffer);
				if (postSize >= readed) {
					out.write(buffer, 0, readed);
					postSize -= readed;
				} else {
					// Trims the last read. Example: size 5000 writes 2048, 2048, then 904.
					out.write(buffer, 0, (int) postSize);
					postSize = 0;
				}
			} catch (IOException e) {
				readed = -1;
			}
			// A read shorter than 2K, or an IOException (readed set to -1), ends the copy after
			// that chunk.
			if (readed < buffer.length) {
				break;
			}
		}
	}
}
