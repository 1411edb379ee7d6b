/*
 * Turns downloaded image bytes into a Bitmap for an image request, optionally compresses it, and
 * stores it in ImageCache under the request URL. The result is left in the public bitmap field,
 * and failures are returned as an Exception instead of being thrown.
 */
package com.ralvotec.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.ralvotec.cache.ImageCache;
import com.ralvotec.cache.Request;
import com.ralvotec.ui.media.ImageUtil;
import com.ralvotec.util.buffer.BinaryData;

/**
 * 位图转换器
 */
public class BitmapDecoder implements ImageProcessor 
{
	/**
	 * Overwritten by each process call.
	 */
	public Bitmap bitmap;
	private boolean compress;

	public BitmapDecoder()
	{
		this(false);
	}

	public BitmapDecoder(boolean compress)
	{
		this.compress = compress;
	}

	@Override
	public final Exception process(BinaryData binaryData, Request entry)
	{
		Exception exception = null;
		try
		{
			// A null buffer is reported as an error and bitmap is left unchanged.
			if (binaryData == null)
			{
				exception = new Exception("No data to process");
			}
			else
			{
				// 转换位图
				int byteCount = binaryData.size();
				// 内存缓存命中时数据为空，取缓存中的位图
				if (byteCount == 0 && ImageCache.getInstance().isCached(entry.getUrl()))
				{
					// Empty data for a cached URL means the cache already holds it, so the cached
					// bitmap is reused without decoding or re-caching.
					bitmap = ImageCache.getInstance().getBitmap(entry.getUrl());
					return null;
				}
				try
				{
					// When the bytes cannot be decoded the result is null and the caching below is
					// skipped.
					bitmap = BitmapFactory.decodeByteArray(binaryData.getData(), 0, byteCount);
				}
				catch (Exception ex)
				{
					exception = ex;
					return exception;
				}

				if (bitmap != null)
				{
					if (compress)
					{
						Bitmap newBitmap = ImageUtil.compressBitmap(bitmap);
						if (newBitmap != null)
						{
							// The original is recycled only when compression produced a non-null
							// bitmap to replace it.
							bitmap.recycle();
							bitmap = newBitmap;
						}
						Log.d(TAG, "网络下载的图片，key=" + entry.getUrl() + ",已经被压缩为size=" + ImageUtil.getBitmapSize(bitmap));
					}
					// Cached under the request URL, the same key checked above.
					ImageCache.getInstance().put(bitmap, entry.getUrl());
					Log.d(TAG, "图片存入缓存，key=" + entry.getUrl());
				}
			}
		}
		catch (Exception e)
		{
			exception = e;
		}
		return exception;
	}

	private static final String TAG = BitmapDecoder.class.getSimpleName();
}
