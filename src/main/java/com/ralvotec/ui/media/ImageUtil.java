/*
 * Static image helpers. They resolve a picked image's Uri to a file path and decode bitmaps from
 * resources, paths or content Uris. They also copy a picked image to the external cache and launch
 * the system crop on that copy. Finally, they shrink bitmaps and encode them as JPEG, either to a
 * stream or to Base64 text. compressBitmap caps the longer side at MAX_SIDE and feeds
 * compressToStream.
 */
package com.ralvotec.ui.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.ralvotec.util.StreamUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片工具：路径、读取、保存、压缩和编码
 */
public final class ImageUtil {
	/** 压缩后图片的最大边长 */
	private static final int MAX_SIDE = 800;

	/**
	 * 把原始资源解码为位图，解码后关闭资源流
	 */
	public static Bitmap decodeRaw(Resources resources, int resId) {
		InputStream in = resources.openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			StreamUtil.close(in);
		}
	}

	/**
	 * 图片Uri对应的文件路径：file类型直接取路径，content类型查媒体库
	 */
	public static String getImagePath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		// For content Uris the media store's DATA column supplies the path; when the query gives
		// no cursor or no row, the Uri's own path is returned instead.
		if ("content".equals(uri.getScheme())) {
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						return cursor.getString(0);
					}
				} finally {
					cursor.close();
				}
			}
		}
		return uri.getPath();
	}

	public static Bitmap loadBitmap(String path) {
		// decodeFile returns null when the file is missing or cannot be decoded.
		return (path == null) ? null : BitmapFactory.decodeFile(path);
	}

	public static Bitmap loadBitmap(Uri uri) {
		return (uri == null) ? null : loadBitmap(uri.getPath());
	}

	public static Bitmap loadBitmap(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// Any failure while opening, reading or closing the stream yields null instead of an
			// exception.
			return null;
		}
	}

	/**
	 * 把选取的图片复制到外部存储的应用缓存目录，系统裁剪程序可以读写
	 *
	 * @return 本地文件的Uri文本，失败返回null
	 */
	public static String saveToLocal(Context context, Uri uri) {
		// Named by the current time in milliseconds, so successive copies normally get separate
		// files.
		File file = new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
				out.close();
			}
		} catch (IOException e) {
			return null;
		}
		return Uri.fromFile(file).toString();
	}

	/**
	 * 把拍照或相册的图片复制到本地，交给系统裁剪；裁剪结果写回同一文件，回到请求码3
	 *
	 * @return 本地文件的Uri文本，失败返回null
	 */
	public static String cropPhoto(Activity activity, Uri uri) {
		// The crop works on the local copy rather than the original Uri; if copying fails, no crop
		// starts and null is returned.
		String local = saveToLocal(activity, uri);
		if (local != null) {
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(Uri.parse(local), "image/*");
			intent.putExtra("crop", "true");
			// Input and output are the same Uri, so the cropped image overwrites the copy whose
			// path is returned; the result comes back with request code 3.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(local));
			activity.startActivityForResult(intent, 3);
		}
		return local;
	}

	/**
	 * 以JPEG格式写入Uri指向的文件
	 */
	public static boolean saveBitmap(Bitmap bitmap, Uri uri) {
		try {
			OutputStream out = new FileOutputStream(uri.getPath());
			try {
				return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 按比例缩小到最大边长以内；无需缩小时返回null
	 */
	public static Bitmap compressBitmap(Bitmap bitmap) {
		int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
		// Example: a 1600x1200 image has a longest side of 1600. Anything at 800 or below returns
		// null, and callers then keep the original.
		if (side <= MAX_SIDE) {
			return null;
		}
		// Example: 1600x1200 gives a scale of 0.5 and an 800x600 result, keeping the aspect ratio
		// up to rounding.
		float scale = (float) MAX_SIDE / side;
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
	}

	public static int getBitmapSize(Bitmap bitmap) {
		return bitmap.getByteCount();
	}

	public static InputStream compressToStream(Bitmap bitmap) {
		Bitmap smaller = compressBitmap(bitmap);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Encodes the shrunk copy when one was made, otherwise the original, at quality 80; a
		// failed compress gives null.
		if (!((smaller != null) ? smaller : bitmap).compress(Bitmap.CompressFormat.JPEG, 80, out)) {
			return null;
		}
		return new ByteArrayInputStream(out.toByteArray());
	}

	/**
	 * 前缀加上JPEG数据的Base64文本
	 */
	public static String encodeBitmap(String prefix, Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		// NO_WRAP keeps the Base64 text on one line without newlines.
		return prefix + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}
}
