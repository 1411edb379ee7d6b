/*
 * Reads every classpath resource named by Constants.PROPERTIES_FILE_NAME_APPLICATION as UTF-8 and
 * merges them into one Properties, loaded once and kept for the process; getValue returns null for
 * a missing key.
 */
package com.bravatia.ralvotec.base.utils;

import com.bravatia.ralvotec.base.common.Constants;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Properties;

/**
 * 读取类路径上的 application.properties（各个 application.properties 合并）
 */
public class PropertiesUtils {

	private static Properties properties;

	private static synchronized Properties load() throws IOException {
		if (properties == null) {
			Properties loaded = new Properties();
			// getResources yields every match in class-loader order; a key in a later file
			// overwrites the same key from an earlier one.
			Enumeration<URL> urls = PropertiesUtils.class.getClassLoader().getResources(Constants.PROPERTIES_FILE_NAME_APPLICATION);
			while (urls.hasMoreElements()) {
				Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8);
				try {
					loaded.load(reader);
				} finally {
					CloseableUtils.close(reader);
				}
			}
			// Assigned only after all files load, so a failed read leaves the field null and the
			// next call tries again.
			properties = loaded;
		}
		return properties;
	}

	public static String getValue(String key) {
		try {
			return load().getProperty(key);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
