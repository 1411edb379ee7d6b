/*
 * Builds a request Authorization header: method, date, URI and body length are joined with
 * newlines, signed with HMAC-SHA1 keyed by the password, Base64 encoded and prefixed with "TSS
 * username:".
 */
package com.garvolio.tss.restapi.auth;

import com.garvolio.tss.restapi.utils.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口签名：Authorization = "TSS " + 用户名 + ":" + Base64(HmacSHA1(密码, 方法\n日期\n地址\n长度))
 */
public class Auth {

	private final String username;

	private final String password;

	public Auth(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public String sign(String method, String date, String uri, long contentLength) {
		// E.g. ("PUT", date, "/b/a.txt", 5) signs "PUT\n" + date + "\n/b/a.txt\n5"; changing any
		// one field changes the signature.
		String content = method + "\n" + date + "\n" + uri + "\n" + contentLength;
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
			byte[] digest = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
			return "TSS " + username + ":" + Base64.encodeBase64String(digest);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
