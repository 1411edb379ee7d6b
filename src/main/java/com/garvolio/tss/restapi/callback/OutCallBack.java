/*
 * Writes one byte range of an input stream to an output stream. doRequest first skips start bytes
 * of the source, then copies at most size bytes in 2 KB chunks. Any IOException is rethrown
 * wrapped in RuntimeException.
 */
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
			long toSkip = this.start;
			// skip may return 0 before the end of the stream. Reading one byte then tells the end
			// (stop skipping) apart from a stalled skip (count that byte as skipped).
			while (toSkip > 0) {
				long skipped = in.skip(toSkip);
				if (skipped <= 0) {
					if (in.read() < 0) {
						break;
					}
					skipped = 1;
				}
				toSkip -= skipped;
			}
		} catch (IOException e1) {
			throw new RuntimeException(e1.getMessage(), e1);
		}
		long postSize = size;// 需要写出的字节数
		// 以2K为单位循环
		byte[] buffer = new byte[2 * 1024];
		int readed = buffer.length;
		while (postSize > 0) {
			try {
				readed = (int) in.read(buffer);
				if (readed < 0) {
					break;
				}
				if (postSize >= readed) {
					out.write(buffer, 0, readed);
					postSize -= readed;
				} else {
					// The last read can overshoot. With size 5000, three reads of 2048 bytes write
					// 2048, 2048, then only 904 bytes.
					out.write(buffer, 0, (int) postSize);
					postSize = 0;
				}
			} catch (IOException e) {
				throw new RuntimeException(e.getMessage(), e);
			}
			// End of stream (readed is -1) ends the copy.
			if (readed < 0) {
				break;
			}
		}
	}
}
