/*
 * Process-wide singleton with two separate stores: an LruCache of decoded bitmaps keyed by URL,
 * and files in an "images" folder under the app cache dir keyed by a cache key such as
 * generateKey(url). The memory side is read through getBitmap and its aliases; the disk side goes
 * through get and put with BinaryData and needs ESchoolApplication.appContext to be set.
 */
package com.ralvotec.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.util.CryptoUtil;
import com.ralvotec.util.buffer.BinaryData;
import com.ralvotec.util.buffer.ElapsedTimer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缓存：内存中按URL保存位图，磁盘上按缓存键保存下载的原始数据。
 */
public final class ImageCache {
	private static ImageCache instance = null;

	private final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	public static synchronized ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}

	public static String generateKey(String url) {
		return CryptoUtil.hash(url);
	}

	public final void put(Bitmap bitmap, String url) {
		if (bitmap != null && url != null) {
			bitmaps.put(url, bitmap);
		}
	}

	public final Bitmap getBitmap(String url) {
		return (url == null) ? null : bitmaps.get(url);
	}

	public final boolean isCached(String url) {
		return getBitmap(url) != null;
	}

	public final boolean contains(String url) {
		return isCached(url);
	}

	public final boolean exists(String url) {
		return isCached(url);
	}

	/**
	 * 内存中已有该URL的位图时返回空数据（表示命中），否则返回null。
	 */
	public final BinaryData get(String url, boolean refresh) {
		return isCached(url) ? new BinaryData() : null;
	}

	/**
	 * 读取磁盘缓存的数据；不存在或保存时间超过cacheTime秒时返回null。
	 */
	public final BinaryData get(String cacheKey, long cacheTime, ElapsedTimer elapsed) {
		File file = cacheFile(cacheKey);
		if (file == null || !file.isFile()
				|| System.currentTimeMillis() - file.lastModified() > cacheTime * 1000L) {
			return null;
		}
		byte[] data = new byte[(int) file.length()];
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			int off = 0;
			// read may return fewer bytes than asked, so it loops until full; reaching end of file
			// early yields null rather than partial data.
			while (off < data.length) {
				int n = in.read(data, off, data.length - off);
				if (n < 0) {
					return null;
				}
				off += n;
			}
		} catch (IOException e) {
			return null;
		} finally {
			com.ralvotec.util.StreamUtil.close(in);
		}
		BinaryData result = new BinaryData();
		result.setData(data);
		return result;
	}

	public final void put(BinaryData data, String cacheKey) {
		File file = cacheFile(cacheKey);
		if (file == null || data == null) {
			return;
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			out.write(data.getData(), 0, data.size());
		} catch (IOException e) {
			// A failed write deletes the file so a truncated copy is never read back.
			file.delete();
		} finally {
			com.ralvotec.util.StreamUtil.close(out);
		}
	}

	private static File cacheFile(String cacheKey) {
		if (cacheKey == null || ESchoolApplication.appContext == null) {
			return null;
		}
		File dir = new File(ESchoolApplication.appContext.getCacheDir(), "images");
		// Run on each call; mkdirs is harmless when the folder already exists.
		dir.mkdirs();
		return new File(dir, cacheKey);
	}
}
