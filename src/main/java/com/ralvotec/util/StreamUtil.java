/*
 * Reads a whole stream into a UTF-8 string, and closes Closeables while ignoring null and close
 * failures.
 */
package com.ralvotec.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流工具
 */
public final class StreamUtil {

	/**
	 * 读出流中全部内容（UTF-8文本）
	 */
	public static String readFileToString(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		// Copies in 4096-byte chunks until read returns -1; the stream itself is left open for the
		// caller.
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}

	/**
	 * 关闭流，忽略null及关闭时的异常
	 */
	public static void close(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
	}
}
