/*
 * Creates a directory with any missing parents, returning true if it already existed or was
 * created.
 */
package com.ralvotec.util;

import java.io.File;

/**
 * 文件工具
 */
public final class FileUtil {

	/**
	 * 创建目录（含上级目录），已存在时不做处理
	 */
	public static boolean makeDirs(String path) {
		File dir = new File(path);
		return dir.isDirectory() || dir.mkdirs();
	}
}
