/*
 * Parses one JSON object body into FileData through JsonMapper.
 */
package com.garvolio.tss.restapi.convert;

import com.garvolio.tss.restapi.model.FileData;

public class FileDataConverter {

	public FileData convert(String body) {
		return JsonMapper.read(body, FileData.class);
	}
}
