/*
 * Marks a response body stream; every read and close passes straight to the wrapped stream.
 */
package com.garvolio.tss.restapi.io;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * 响应体输入流，由调用方关闭
 */
public class HttpInputStream extends FilterInputStream {

	public HttpInputStream(InputStream in) {
		super(in);
	}
}
