// Stand-in for the obfuscated Qiniu upload SDK's IO (com.qiniu.b.a_2): put() POSTs the data to the stand-in
// upload service at <eschool.http>/qiniu/put and reports its JSON answer on the main thread (on the upload
// thread when the caller is the main thread itself and waits for the answer).
package com.qiniu.b;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.a.d;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class a_2 {
	/** UNDEFINED_KEY: the service names the file by its hash. */
	public static String a = null;

	/** put(uptoken, key, data, extra, callback) */
	public static void a(String uptoken, String key, com.qiniu.c.a_2 data, c extra, d callback) {
		byte[] bytes = data.bytes();
		Handler main = Looper.myLooper() == Looper.getMainLooper() ? null : new Handler(Looper.getMainLooper());
		new Thread(() -> {
			Runnable report;
			try {
				JSONObject answer = put(uptoken, key, bytes, extra);
				report = () -> callback.a(answer);
			} catch (Exception e) {
				report = () -> callback.a(e);
			}
			if (main == null) {
				report.run();
			} else {
				main.post(report);
			}
		}, "qiniu-put").start();
	}

	private static JSONObject put(String uptoken, String key, byte[] bytes, c extra) throws Exception {
		String base = System.getProperty("eschool.http");
		if (base == null) {
			throw new IllegalStateException("no upload service: eschool.http is not set");
		}
		StringBuilder url = new StringBuilder(base).append("/qiniu/put?token=").append(enc(uptoken)).append("&key=")
				.append(enc(key));
		if (extra != null) {
			for (Map.Entry<String, String> param : extra.a.entrySet()) {
				url.append('&').append(enc(param.getKey())).append('=').append(enc(param.getValue()));
			}
			if (extra.d == 1) {
				CRC32 crc = new CRC32();
				crc.update(bytes);
				url.append("&crc32=").append(crc.getValue());
			}
		}
		HttpURLConnection http = (HttpURLConnection) new URL(url.toString()).openConnection();
		http.setRequestMethod("POST");
		http.setDoOutput(true);
		http.setRequestProperty("Content-Type", "application/octet-stream");
		try (OutputStream out = http.getOutputStream()) {
			out.write(bytes);
		}
		int status = http.getResponseCode();
		InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		for (int n; in != null && (n = in.read(chunk)) != -1;) {
			body.write(chunk, 0, n);
		}
		String text = body.toString("UTF-8");
		if (status != 200) {
			throw new Exception("upload failed: HTTP " + status + " " + text);
		}
		return new JSONObject(text);
	}

	private static String enc(String s) throws Exception {
		return s == null ? "" : URLEncoder.encode(s, "UTF-8");
	}
}
