/*
 * Downloads a URL into a local file using HttpURLConnection and reports success as a boolean.
 * Constructing an instance replaces the process-wide default HTTPS hostname verifier. Each
 * downloadFile call picks a proxy from the connectivity state, stores it in the shared proxy
 * field, then streams the response body to disk.
 */
package com.ralvotec.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/**
 * {@code HttpDownloader}用于下载文件
 * <ul>
 * <li style="border:1px solid rgb(221, 221, 221); ">public boolean
 * <strong>downloadFile</strong>(String urlStr, String path, String fileName)</li>
 * 主要downloadFile(urlStr, path, fileName)
 * :该方法适用于从给定的URL地址上下载文件，并保存到给定的path 路径，并以给定的文件名fileName保存下载的文件。
 * </ul>
 * 
 */
public final class HttpDownloader {
	// 连接及读取超时均为30秒
	private int connectTimeout = 30000;
	private int readTimeout = 30000;

	Proxy proxy = null;
	Context context;
	private FileUtil storage;

	public HttpDownloader(Context context) {
		this.context = context;
		this.storage = new FileUtil();
		HostnameVerifier hv = new DelegatingHostnameVerifier(this);
		// setDefaultHostnameVerifier is static, so it applies to every HttpsURLConnection created
		// afterwards in the process, not just this instance's.
		HttpsURLConnection.setDefaultHostnameVerifier(hv);
		
	}

	/**
	 * 根据URL地址 ，文件路径，文件名复制文件
	 * 
	 * @param urlStr
	 *            : URL地址
	 * @param path
	 *            : 要保存的文件路径
	 * @param fileName
	 *            : 要保存的文件名
	 * @return boolean：true为保存成功，false 为保存失败
	 */
	public final boolean downloadFile(String urlStr, String path, String fileName) {
		ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
		proxy = null;
		// A proxy is used only on an available mobile network that reports a default proxy host.
		// With no active network, or on Wi-Fi, the connection is direct, and a failure shows up as
		// an IOException.
		if (netInfo != null && netInfo.isAvailable()) {
			if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				String host = android.net.Proxy.getDefaultHost();
				int port = android.net.Proxy.getDefaultPort();
				if (host != null) {
					InetSocketAddress sa = new InetSocketAddress(host, port);
					proxy = new Proxy(Proxy.Type.HTTP, sa);
				}
			}
		}
		HttpURLConnection con = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			final URL url = new URL(urlStr);
			if (proxy != null) {
				con = (HttpURLConnection) url.openConnection(proxy);
			} else {
				con = (HttpURLConnection) url.openConnection();
			}
			con.setConnectTimeout(connectTimeout);
			con.setReadTimeout(readTimeout);
			con.setDoInput(true);
			con.connect();
			int size = 0;
			is = con.getInputStream();
			storage.makeDirs(path);
			// path and fileName are joined with no separator, so path must end in one: "dir/" plus
			// "a.apk" gives "dir/a.apk", but "dir" gives "dira.apk".
			final File file = new File(path + fileName);
			file.createNewFile();
			file.createNewFile();
			fos = new FileOutputStream(file);
			final byte[] buf = new byte[1024];
			while ((size = is.read(buf)) > 0) {
				fos.write(buf, 0, size);
			}
			fos.close();
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			closeQuietly(fos);
			closeQuietly(is);
			if (con != null) {
				con.disconnect();
			}
		}
		return true;
	}

	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
