/*
 * Reads a body as boolean: only trimmed "true", any case, is true.
 */
package com.garvolio.tss.restapi.convert;

public class BooleanConverter {

	public boolean convert(String body) {
		return body != null && Boolean.parseBoolean(body.trim());
	}
}
