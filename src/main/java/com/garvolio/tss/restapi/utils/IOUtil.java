/*
 * Stream helpers: copy moves bytes in 4 KB chunks and flushes but closes neither stream, and
 * copyAsString gathers a whole stream in memory as UTF-8 text.
 */
package com.garvolio.tss.restapi.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流操作工具
 */
public class IOUtil {

	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4 * 1024];
		int readed;
		while ((readed = in.read(buffer)) != -1) {
			out.write(buffer, 0, readed);
		}
		out.flush();
	}

	/**
	 * 按UTF-8读成字符串，流为null时返回""
	 */
	public static String copyAsString(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(in, out);
		return out.toString("UTF-8");
	}

	public static void close(Closeable... closeables) {
		// Every argument is tried even if an earlier close failed; nulls are skipped.
		for (Closeable closeable : closeables) {
			if (closeable != null) {
				try {
					closeable.close();
				} catch (IOException e) {
					// 关闭失败时忽略
				}
			}
		}
	}
}
