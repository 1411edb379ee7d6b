// Stand-in for the obfuscated Qiniu upload SDK's InputStreamAt (com.qiniu.c.a_2): the data to upload, read in full.
package com.qiniu.c;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class a_2 {
	private byte[] data;

	private a_2(byte[] data) {
		this.data = data;
	}

	/** fromInputStream */
	public static a_2 a(Context context, InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		for (int n; (n = in.read(chunk)) != -1;) {
			buffer.write(chunk, 0, n);
		}
		return new a_2(buffer.toByteArray());
	}

	public byte[] bytes() {
		return data;
	}

	public void close() {
		data = null;
	}
}
