/*
 * Builds UrlOrStreamResult from a response: a stream is stored unread for the caller, anything
 * else is turned into a string and parsed as JSON.
 */
package com.garvolio.tss.restapi.convert;

import com.garvolio.tss.restapi.model.UrlOrStreamResult;

import java.io.InputStream;

public class UrlOrStreamResultConverter {

	/**
	 * 流内容放入stream，JSON内容{"url":..}放入url
	 */
	public UrlOrStreamResult convert(Object content) {
		if (content instanceof InputStream) {
			UrlOrStreamResult result = new UrlOrStreamResult();
			result.setStream((InputStream) content);
			return result;
		}
		return JsonMapper.read(String.valueOf(content), UrlOrStreamResult.class);
	}
}
