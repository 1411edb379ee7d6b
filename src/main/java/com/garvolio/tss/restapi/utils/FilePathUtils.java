/*
 * Builds and inspects slash-separated paths as plain strings: buliderPath joins two parts, the
 * check methods scan for characters outside an allowed set, and the getters split a path at its
 * last slash and last dot. getFileDir and getFileName both rely on isFile's dot test to tell files
 * apart.
 */
package com.garvolio.tss.restapi.utils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * 文件路径计算
 * 
 * 
 */
public class FilePathUtils {
	private static final String FILE_SEPARATOR = "/";

	/**
	 * 构造文件路径
	 * 
	 * @param parentPath
	 * @param childPath
	 * @return
	 */
	public static String buliderPath(String parentPath, String childPath) {
		// Example: parent "a/b" and child "/c.txt" give "/a/b/c.txt". A null or blank parent
		// starts from "/", and a blank child leaves the parent with a trailing slash.
		StringBuffer sb = new StringBuffer();
		// parentPath
		if (null != parentPath && !"".equals(parentPath.trim())) {
			if (!parentPath.startsWith(FILE_SEPARATOR)) {
				sb.append(FILE_SEPARATOR);
			}

			sb.append(parentPath);

			if (!parentPath.endsWith(FILE_SEPARATOR)) {
				sb.append(FILE_SEPARATOR);
			}
		} else {
			sb.append(FILE_SEPARATOR);
		}
		// child
		if (null != childPath && !"".equals(childPath.trim())) {
			if (childPath.startsWith(FILE_SEPARATOR)) {
				sb.append(childPath.substring(1));
			} else {
				sb.append(childPath);
			}
		}

		String filePath = sb.toString();
		// A doubled slash is rejected, for instance parent "a//b" or child "//x".
		if (null == filePath || "".equals(filePath.trim())
				|| -1 != filePath.indexOf("//")) {
			throw new IllegalArgumentException("非法的文件路径:" + filePath);
		}

		return filePath;
	}

	/**
	 * 校验文件名称
	 * 
	 * @param fileName
	 * @return
	 */
	public static boolean checkFileName(String fileName) {
		Pattern pattern = Pattern
				.compile("[^0-9a-zA-Z\\u4e00-\\u9fa5-]+\\.+[a-zA-z]+");
		Matcher matcher = pattern.matcher(fileName);
		// True when a run of characters outside letters, digits, hyphen and the listed Chinese
		// range is directly followed by dots and letters: "a .txt" is true, "a.txt" is false.
		return matcher.find();
	}

	/**
	 * 校验路径
	 * 
	 * @param path
	 * @return
	 */
	public static boolean checkFilePath(String path) {
		Pattern pattern = Pattern
				.compile("[^0-9a-zA-Z\\u4e00-\\u9fa5\\-_/\\.]+");
		Matcher matcher = pattern.matcher(path);
		// True means the path holds a character outside letters, digits, the Chinese range, -, _,
		// / and ., as the space in "/a b" does.
		return matcher.find();
	}

	/**
	 * 反填根目录"/"
	 * 
	 * @param path
	 * @return
	 */
	public static String fillRoot(String path) {
		if (!path.startsWith("/")) {
			path = "/" + path;
		}

		return path;
	}

	/**
	 * 获取文件目录
	 * 
	 * @return
	 */
	public static String getFileDir(String path) {
		String dir = null;
		if (isFile(path)) {
			// "/a/b.txt" gives "/a". "b.txt" and "/b.txt" give null, since the slash index is not
			// above 0. A dotless path is returned unchanged.
			int index = path.lastIndexOf("/");
			if (index > 0) {
				dir = path.substring(0, index);
			}
			if (null != dir) {
				dir = fillRoot(dir);
			}
		} else {
			dir = path;
		}
		return dir;
	}

	/**
	 * 获取文件扩展名
	 * 
	 * @return
	 */
	public static String getFileExtension(String fileName) {
		int index;
		// "a.tar.gz" gives "gz", a trailing dot gives "", and ".bashrc" gives null.
		if (null != fileName && (index = fileName.lastIndexOf(".")) > 0) {
			return fileName.substring(index + 1, fileName.length());
		}

		return null;
	}

	/**
	 * 获取文件名称
	 * 
	 * @return
	 */
	public static String getFileName(String path) {
		if (isFile(path)) {
			int index = path.lastIndexOf("/");
			if (index >= 0) {
				path = path.substring(index + 1, path.length());
			}
		} else {
			path = null;
		}
		return path;
	}

	/**
	 * 获取图片格式
	 * 
	 * @param input
	 * @return
	 */
	public static String getImageFormat(Object input) {
		if (!input.getClass().equals(String.class)
				|| !input.getClass().equals(File.class)) {
			try {
				ImageInputStream imageInputStream;
				// A String is opened as a file path, and any other object goes to ImageIO as is.
				// The first reader's format name is returned, and an IOException yields null.
				if (input.getClass().equals(String.class)) {
					imageInputStream = ImageIO.createImageInputStream(new File(
							input.toString()));
				} else {
					imageInputStream = ImageIO.createImageInputStream(input);
				}

				Iterator<ImageReader> iterator;
				if ((iterator = ImageIO.getImageReaders(imageInputStream))
						.hasNext()) {
					ImageReader reader = iterator.next();
					imageInputStream.close();
					return reader.getFormatName();
				} else {
					imageInputStream.close();
					return null;
				}
			} catch (IOException e) {
			}
		}

		return null;
	}

	/**
	 * 判断是否是文件
	 * 
	 * @param path
	 * @return
	 */
	public static boolean isFile(String path) {
		// Any dot after index 0 counts, even in a directory name, so "/a.b/c" is a file and ".x"
		// is not.
		return path.lastIndexOf(".") > 0;
	}
}
