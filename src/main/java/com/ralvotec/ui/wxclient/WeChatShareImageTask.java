/*
 * Shares an image URL to WeChat as an image message from a background thread. It fetches a small
 * copy of the image by appending a fixed suffix to the URL, scales it to a 150 by 150 thumbnail
 * and sends the request through the activity's wxApi. An exception before the send is printed and
 * the share is dropped; the result is null.
 */
package com.ralvotec.ui.wxclient;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.platformtools.Util;

import java.io.InputStream;
import java.net.URL;

public final class WeChatShareImageTask extends AsyncTask
{
	public WeChatShareImageTask(ReviewSharePraiseActivity activity) {
		this.activity = activity;
	}
	
	private ReviewSharePraiseActivity activity;

	private String shareImage(String... url) {
		try {
			//初始化 WXImageObject 和 WXMediaMessage 对象
			WXImageObject imgObj = new WXImageObject();
			imgObj.imageUrl = url[0];

			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;

			msg.title = "";
			msg.description = "";
			
			URL img_url = new URL(url[0]+"?imageView/2/w/128/h/128");
			InputStream in = img_url.openStream();
			Bitmap bleach;
			try {
				// decodeStream returns null for unreadable data, which then fails in
				// createScaledBitmap and ends in the catch below.
				bleach = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
			
			//设置图片缩略图
			Bitmap bmp2 = bleach;
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp2, 150, 150, true);
			
			bleach.recycle();
			msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
			
			
			//构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The transaction id is built by timestampSuffix from the "img" tag.
			req.transaction = ReviewSharePraiseActivity.timestampSuffix("img");
			req.message = msg;
			
			//调用api接口发送数据到微信
			activity.wxApi.sendReq(req);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected Object doInBackground(Object... params) {
		String[] p = new String[params.length];
		for (int c = 0; c < params.length; c++) {
			p[c] = (String) params[c];
		}
		return shareImage(p);
	}
	@Override
	protected final void onPostExecute(Object result) {  
		super.onPostExecute((String) result);
	}

}
