/*
 * Parses a JSON array body into FileData items; the returned list is fixed-size, so add and remove
 * throw.
 */
package com.garvolio.tss.restapi.convert;

import com.garvolio.tss.restapi.model.FileData;

import java.util.Arrays;
import java.util.List;

public class FileDataListConverter {

	public List<FileData> convert(String body) {
		return Arrays.asList(JsonMapper.read(body, FileData[].class));
	}
}
