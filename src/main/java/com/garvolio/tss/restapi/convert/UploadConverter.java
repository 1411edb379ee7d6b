/*
 * Parses the upload response body into UploadResult through JsonMapper.
 */
package com.garvolio.tss.restapi.convert;

import com.garvolio.tss.restapi.model.UploadResult;

public class UploadConverter {

	public UploadResult convert(String body) {
		return JsonMapper.read(body, UploadResult.class);
	}
}
