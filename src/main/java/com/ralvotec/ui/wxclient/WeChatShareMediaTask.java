/*
 * Shares a feed item to WeChat from a background thread, choosing the message by media type.
 * Parameters are the media URL, the title, the media type and, for documents, the file suffix.
 * Images and documents become a webpage share with a 150 by 150 thumbnail, fetched from the server
 * for images and taken from bundled icons for documents; video and flash become a video message;
 * any other type is sent as plain text built from the title and URL. The result is null on every
 * path.
 */
package com.ralvotec.ui.wxclient;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXVideoObject;
import com.tencent.mm.sdk.platformtools.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import com.ralvotec.R;

public final class WeChatShareMediaTask extends AsyncTask
{
	public WeChatShareMediaTask(ReviewSharePraiseActivity activity) {
		this.activity = activity;
	}
	
	private ReviewSharePraiseActivity activity;

	private String shareMedia(String... url) {
		
		// The array needs at least three entries with a non-null type, or this throws before any
		// branch runs.
		String shareMediaType = url[2];
		Bitmap thumb = null;
		// "image" fetches a remote thumbnail and "doc" picks a bundled icon by suffix. Both end in
		// the webpage share at the bottom, which is skipped when no thumbnail could be made.
		if (shareMediaType.equals("image")) {
			try {
				URL img_url = new URL(url[0]+"?imageView/2/w/128/h/128");
				InputStream in = img_url.openStream();
				try {
					thumb = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (shareMediaType.equals("doc")) {
			// Suffixes are matched case-sensitively, so "PDF" and any unlisted suffix get the doc
			// icon, as rtf does.
			String shareMediaSuffix = url[3];
			if (shareMediaSuffix.equals("doc") || shareMediaSuffix.equals("docx")) {
				thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_shareid_doc);
			} else if (shareMediaSuffix.equals("pdf")) {
				thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_shareid_pdf);
			} else if (shareMediaSuffix.equals("txt")) {
				thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_shareid_txt);
			} else if (shareMediaSuffix.equals("rtf")) {
				thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_shareid_doc);
			} else if (shareMediaSuffix.equals("xls") || shareMediaSuffix.equals("xlsx")) {
				thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_shareid_xls);
			} else if (shareMediaSuffix.equals("ppt") || shareMediaSuffix.equals("pptx")) {
				thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_shareid_ppt);
			} else {
				thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_shareid_doc);
			}
		} else if (shareMediaType.equals("video") || shareMediaType.equals("flash")) {
			Log.d(ReviewSharePraiseActivity.TAG, "--分享视频-");
			
			WXVideoObject video = new WXVideoObject();
			video.videoUrl = url[0];

			//构造一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage(video);
			msg.title = url[1];
			msg.description = "";
			
			//设置图片缩略图
			Bitmap bmp = null;
			
			// Flash uses a bundled icon, while video asks the server for a frame through a second
			// fixed URL suffix.
			if (shareMediaType.equals("flash")) {
				bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_shareid_flash);
			} else {
				try {
					URL img_url = new URL(url[0]+"?vframe/jpg/offset/1/imageView/2/w/128/h/128");
					InputStream in = img_url.openStream();
					try {
						bmp = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			// A missing thumbnail does not block a video share; the message is then sent without
			// thumbData.
			if (bmp != null) {
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
				bmp.recycle();
				msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
			}
			
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = ReviewSharePraiseActivity.timestampSuffix("video");
			req.message = msg;
			activity.wxApi.sendReq(req);
			return null;
		} else {
			Log.d(ReviewSharePraiseActivity.TAG, "--shareid else");
			// Title and URL are joined by three dashes, e.g. title "Notes" and URL "u" give
			// "Notes---u".
			activity.sendTextToWX(url[1]+"---"+url[0]);
			// no thumbnail exists for this type, so the webpage share below is skipped
			return null;
		}
		
		//设置图片缩略图
		if (thumb == null) {
			return null;
		}
		// Same scaling as the video path: the source is recycled once its 150 by 150 copy exists.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
		thumb.recycle();
		// The scaled bitmap goes to shareWebpageToWX with the title, an empty description and the
		// media URL as the page.
		activity.shareWebpageToWX(url[1], "",thumbBmp, url[0]);
		return null;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected Object doInBackground(Object... params) {
		String[] p = new String[params.length];
		for (int c = 0; c < params.length; c++) {
			p[c] = (String) params[c];
		}
		return shareMedia(p);
	}
}
