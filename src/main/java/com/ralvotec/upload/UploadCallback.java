/*
 * Handles the outcome of one QiniuUploader upload: both a() overrides clear the owner's uploading
 * flag, close the uploader and notify the owner's lock so the waiting uploadStream returns; only
 * the JSON one sets resultUrl.
 */
package com.ralvotec.upload;

import android.util.Log;

import com.qiniu.a.d;
import com.ralvotec.base.ServerSetting;

import org.json.JSONObject;

final class UploadCallback extends d {

	final QiniuUploader owner;
	private final com.qiniu.c.a_2 uploader;

	UploadCallback(QiniuUploader owner, com.qiniu.c.a_2 uploader) {
		this.owner = owner;
		this.uploader = uploader;
	}

	@Override
	public final void a(Exception exception) {
		owner.uploading = false;
		this.uploader.close();

		Log.d("QiniuCloudStorage", "--->>" + exception.toString());

		synchronized (owner.lock) {
			owner.lock.notify();
		}
	}

	@Override
	public final void a(JSONObject resp) {
		owner.uploading = false;
		this.uploader.close();

		try {
			String hash = resp.getString("hash");
			// A missing "x:arg" field throws here and is caught, so resultUrl keeps the null set
			// by uploadStream even though hash was read.
			resp.getString("x:arg");
			owner.resultUrl = ServerSetting.url("http://" + owner.domain + "/" + hash);
			Log.d("QiniuCloudStorage", "七牛云存储URL ：" + owner.resultUrl);
		} catch (Exception e) {
			Log.d("QiniuCloudStorage", "--->>" + e.toString());
		}
		synchronized (owner.lock) {
			owner.lock.notify();
		}
	}

}
