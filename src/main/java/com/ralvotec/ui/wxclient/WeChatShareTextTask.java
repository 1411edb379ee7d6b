/*
 * Sends the first parameter to WeChat as a text message from a background thread, after passing it
 * through TextUtil.truncateByBytes with a limit of 1024; the text also fills the message
 * description, and the result is null.
 */
package com.ralvotec.ui.wxclient;

import android.os.AsyncTask;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.ralvotec.util.TextUtil;

import java.io.UnsupportedEncodingException;

public final class WeChatShareTextTask extends AsyncTask
{
	public WeChatShareTextTask(ReviewSharePraiseActivity activity) {
		this.activity = activity;
	}
	
	private ReviewSharePraiseActivity activity;
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected Object doInBackground(Object... params) {
		String[] p = new String[params.length];
		for (int c = 0; c < params.length; c++) {
			p[c] = (String) params[c];
		}
		return shareText(p);
	}

	private String shareText(String... url) {
		WXTextObject textObj = new WXTextObject();
		String textStr = "";
		// A null or empty first parameter, or an encoding failure, leaves the text empty, and the
		// empty message is still sent.
		if (url[0]!=null && !url[0].equals("")){
			try {
				textStr = TextUtil.truncateByBytes(url[0], 1024);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
		textObj.text = textStr;

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.title = "Will be ignored";
		msg.description = textStr;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction id comes from timestampSuffix with the "text" tag, as the image and
		// video shares use their own tags.
		req.transaction = ReviewSharePraiseActivity.timestampSuffix("text");
		req.message = msg;
		activity.wxApi.sendReq(req);
		return null;
	}
}
