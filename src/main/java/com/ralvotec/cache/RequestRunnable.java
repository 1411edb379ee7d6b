/*
 * Runs one download on whatever thread executes it and reports to the group's manager: onResponse
 * with the body on the first success, or onError with the last exception once every attempt fails.
 * Each attempt opens a fresh connection.
 */
package com.ralvotec.cache;

import com.ralvotec.base.ServerSetting;
import com.ralvotec.util.buffer.BinaryData;

import org.apache.http.Header;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;

/**
 * 在后台线程中下载一个请求组的数据，失败时按组的重试次数重试。
 */
final class RequestRunnable implements Runnable {
	private final RequestGroup group;
	private final Request request;
	private final URI url;

	RequestRunnable(RequestGroup group, Request request, URI url) {
		this.group = group;
		this.request = request;
		this.url = url;
	}

	@Override
	public final void run() {
		Exception error = null;
		// retryCount 2 allows three attempts; a negative count makes none and reports onError with
		// null.
		for (int attempt = 0; attempt <= group.retryCount; attempt++) {
			try {
				BinaryData data = new BinaryData();
				data.setData(download());
				group.manager.onResponse(group, data);
				return;
			} catch (Exception e) {
				error = e;
			}
		}
		group.manager.onError(group, error);
	}

	private byte[] download() throws Exception {
		// The URL passes through ServerSetting so a configured server override applies here too.
		HttpURLConnection con = (HttpURLConnection) new java.net.URL(ServerSetting.url(url.toString())).openConnection();
		try {
			con.setConnectTimeout(30000);
			con.setReadTimeout(30000);
			con.setRequestProperty("User-Agent", group.manager.getUserAgent());
			if (request != null) {
				for (Header header : request.getHeaders()) {
					con.setRequestProperty(header.getName(), header.getValue());
				}
				// Method codes 1 and 2 both send the body as a UTF-8 POST; any other code keeps
				// the default GET.
				if (request.getMethod() == 1 || request.getMethod() == 2) {
					con.setDoOutput(true);
					con.setRequestMethod("POST");
					con.setRequestProperty("Content-Type", request.getContentType());
					OutputStream out = con.getOutputStream();
					out.write(request.getBody().getBytes("UTF-8"));
					out.close();
				}
			}
			// Only 200 counts as success; any other status, 204 included, throws and uses up an
			// attempt.
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception("HTTP " + con.getResponseCode() + " : " + url);
			}
			InputStream in = con.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			con.disconnect();
		}
	}
}
