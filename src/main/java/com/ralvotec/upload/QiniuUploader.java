/*
 * Uploads a file or stream to cloud storage and blocks the caller until UploadCallback reports the
 * outcome. uploadStream raises the uploading flag, hands the stream to the storage library, picks
 * an upload token cached in the private "SP" preferences or fetches a new one over HTTP, starts
 * the upload, then waits on lock until the callback clears the flag. The callback fills resultUrl
 * from domain and the returned hash, using the package-private fields shared by the two classes.
 * An instance handles one upload at a time.
 */
package com.ralvotec.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.qiniu.b.c;
import com.ralvotec.base.ServerSetting;
import com.ralvotec.util.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class QiniuUploader {

	private Context context = null;

	private String bucket = "eschool-im-swap-space";

	// 外链域名
	String domain = "eschool-im-swap-space.cdn.example";

	private String tokenUrl = "http://api.tokens.example/ralvotec-api/token/qiniu/eschool-im-swap-space";

	boolean uploading = false;

	private String uptoken = "";

	String resultUrl = null;

	Object lock = new Object();

	public QiniuUploader(Context context) {
		this.context = context;
	}

	/** 获取上传Token */
	private String fetchUploadToken() {
		// Uses the whole response body as the token; if the request throws, the error is only
		// printed and null is returned.
		RestTemplate restTemplate = new RestTemplate();
		restTemplate.getMessageConverters().add(
				new StringHttpMessageConverter());

		String result = null;
		try {
			result = restTemplate.getForObject(ServerSetting.url(tokenUrl), String.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	private void saveTokenTime(long time) {
		SharedPreferences.Editor edit = context.getSharedPreferences("SP",
				Context.MODE_PRIVATE).edit();
		edit.putLong("time", time);
		edit.commit();
	}

	private void saveUptoken(String uptoken) {
		SharedPreferences.Editor edit = context.getSharedPreferences("SP",
				Context.MODE_PRIVATE).edit();
		edit.putString("uptoken", uptoken);
		edit.commit();
	}

	/**
	 * 上传文件
	 * 
	 * @param file
	 *            待上传的文件
	 * @return 上传后返回的图片地址
	 */
	public String uploadFile(File file) {
		// Any exception, including an interrupted wait, is logged and yields null; the stream is
		// closed in every case.
		FileInputStream fis = null;
		String result = null;
		try {
			fis = new FileInputStream(file);

			result = uploadStream(fis);
		} catch (Exception e) {
			Log.e("QiniuCloudStorage", "upload file error.", e);
		} finally {
			StreamUtil.close(fis);
		}

		return result;
	}

	/**
	 * 上传图片流
	 * 
	 * @param inputStream
	 *            输入流
	 * @return 上传后返回的图片地址
	 */
	public String uploadStream(InputStream inputStream)
			throws InterruptedException {
		if (uploading) {
			throw new RuntimeException("正在上传中.");
		}

		uploading = true;
		// Cleared so a failed upload returns null rather than the previous call's URL.
		resultUrl = null;

		String key = com.qiniu.b.a_2.a;
		c extra = new c();
		extra.d = 1;
		extra.a.put("x:arg", "value");

		com.qiniu.c.a_2 uploader = null;
		try {
			uploader = com.qiniu.c.a_2.a(this.context,
					inputStream);
		} catch (Exception e) {
			Log.e("QiniuCloudStorage", "from inputStream error.", e);
			// Clearing the flag here keeps a failed setup from making every later call throw the
			// in-progress exception.
			uploading = false;
			return null;
		}

		// 判断SharedPreferences取出的uptoken是否为空，第一次保存的时候也为空
		uptoken = context.getSharedPreferences("SP",
				Context.MODE_PRIVATE).getString("uptoken", "");
		if (uptoken == "" || uptoken == null) {
			uptoken = fetchUploadToken();
            // 保存uptoken
			saveUptoken(uptoken);
			// 设置uptoken存储时间
			saveTokenTime(System.currentTimeMillis());
		} else {
			// 判断存储时间是否超过了1小时
			long lastTime = context
					.getSharedPreferences("SP", Context.MODE_PRIVATE)
					.getLong("time", 0);
			Log.d("QiniuCloudStorage", "-time-->>" + lastTime);
			// 如果上次存储的uptoken时间到目前为止已经超过1个小时，那么重新请求服务端获取一个新的uptoken并存储在SharedPreferences里。
			if ((System.currentTimeMillis() - lastTime) >= 3600000) {
				// 重新获取新的uptoken
				uptoken = fetchUploadToken();
				// A token is reused for one hour: saved at t, it is reused until t+3,599,999 ms
				// and refetched from t+3,600,000; a missing time reads as 0 and so always triggers
				// a refetch.
				saveUptoken(uptoken);
				saveTokenTime(System.currentTimeMillis());
			}
		}

		com.qiniu.b.a_2.a(uptoken, key, uploader, extra,
				new UploadCallback(this, uploader));

		// 等待上传回调唤醒
		// the callback clears uploading before it notifies, so an early answer is not missed
		synchronized (lock) {
			while (uploading) {
				lock.wait();
			}
		}

		System.out.println("睡醒了");
		Thread.sleep(200);

		return resultUrl;
	}

}
