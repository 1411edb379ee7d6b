/*
 * Wraps an uploader and a downloader built from one Context. Both upload overloads return the
 * uploader's result unchanged, and downloadFile turns the downloader's boolean outcome into a
 * local path or null.
 */
package com.ralvotec.util;

import android.content.Context;

import com.ralvotec.upload.QiniuUploader;

import java.io.File;
import java.io.InputStream;

/**
 * 文件上传下载：上传到图片服务器并返回地址，下载到本地缓存目录。
 */
public final class FileUploader {
	private final QiniuUploader uploader;
	private final HttpDownloader downloader;

	public FileUploader(Context context) {
		this.uploader = new QiniuUploader(context);
		this.downloader = new HttpDownloader(context);
	}

	/**
	 * @return 上传后的地址，失败返回null
	 */
	public final String upload(File file) {
		return uploader.uploadFile(file);
	}

	public final String upload(InputStream stream) throws InterruptedException {
		return uploader.uploadStream(stream);
	}

	/**
	 * @return 下载后的本地路径，失败返回null
	 */
	public final String downloadFile(String url, String dir, String fileName) {
		// The path is plain concatenation, so dir must end with a separator: dir "cache/" with
		// name "a.jpg" gives "cache/a.jpg", while "cache" would give "cachea.jpg".
		return downloader.downloadFile(url, dir, fileName) ? dir + fileName : null;
	}
}
