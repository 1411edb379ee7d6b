/*
 * Turns an error response body into ErrorInfo via JsonMapper; when parsing throws, the whole text
 * becomes the message and code stays null.
 */
package com.garvolio.tss.restapi.convert;

import com.garvolio.tss.restapi.exception.ServerException;
import com.garvolio.tss.restapi.model.ErrorInfo;

public class ErrorConvert {

	/**
	 * 解析错误内容{"code":..,"message":..}，不是JSON时整段作为message
	 */
	public ErrorInfo convert(Object body) {
		String text = String.valueOf(body);
		try {
			return JsonMapper.read(text, ErrorInfo.class);
		} catch (ServerException e) {
			ErrorInfo info = new ErrorInfo();
			info.setMessage(text);
			return info;
		}
	}
}
