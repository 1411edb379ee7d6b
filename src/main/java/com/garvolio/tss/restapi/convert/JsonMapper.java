/*
 * Shared Jackson reader for response bodies: keys with no matching property are ignored, and any
 * parse error becomes a ServerException carrying the raw text.
 */
package com.garvolio.tss.restapi.convert;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garvolio.tss.restapi.exception.ServerException;

import java.io.IOException;

class JsonMapper {

	static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	static <T> T read(String json, Class<T> type) {
		try {
			return MAPPER.readValue(json, type);
		} catch (IOException e) {
			throw new ServerException(e, "无法解析的返回内容:" + json);
		}
	}
}
