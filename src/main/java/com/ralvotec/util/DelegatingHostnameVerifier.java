/*
 * Hostname verifier that forwards every check to the default verifier captured when this class is
 * first initialized. HttpDownloader creates an instance before installing it, so the captured
 * verifier is the previous default.
 */
package com.ralvotec.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class DelegatingHostnameVerifier implements HostnameVerifier {
	// 系统原有的主机名校验器，在替换默认校验器之前取得
	private static final HostnameVerifier SYSTEM_VERIFIER = HttpsURLConnection
			.getDefaultHostnameVerifier();

	final HttpDownloader owner;

	DelegatingHostnameVerifier(HttpDownloader owner) {
		this.owner = owner;
	}

	@Override
	public final boolean verify(String s, SSLSession sslsession) {
		return SYSTEM_VERIFIER.verify(s, sslsession);
	}
}
