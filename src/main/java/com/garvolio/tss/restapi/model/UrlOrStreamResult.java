/*
 * Extends Result with either a URL string or an InputStream; nothing here stops both or neither
 * from being set.
 */
package com.garvolio.tss.restapi.model;

import java.io.InputStream;

/**
 * URL或者输入流返回结果
 * 
 * 
 */
public class UrlOrStreamResult extends Result {

	private InputStream stream;
	private String url;

	public InputStream getStream() {
		return stream;
	}

	public String getUrl() {
		return url;
	}

	public void setStream(InputStream stream) {
		this.stream = stream;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
