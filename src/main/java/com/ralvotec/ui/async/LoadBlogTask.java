/*
 * Fetches a blog item by the first string parameter in the background and shows its content as
 * HTML in the given WebView. A failed fetch yields null, and onPostExecute then shows a fixed
 * failure text instead.
 */
package com.ralvotec.ui.async;

import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;

import com.ralvotec.service.SpaceService;
import com.ralvotec.service.UserBlogItem;

public class LoadBlogTask extends AsyncTask {
	private WebView webView;
	private final static String TAG = LoadBlogTask.class.getSimpleName();
	
	public LoadBlogTask(WebView webView){
		this.webView = webView;
	}

	/** 获取资料明细信息 */
	private static UserBlogItem fetchBlog(String... args) {
		UserBlogItem resultInfo = null;
		try {
			resultInfo = SpaceService.getBlog(args[0]);
		} catch (Exception e) {
			Log.e(TAG, "fetch blog failed", e);
		}
		return resultInfo;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchBlog((String) params[0]);
	}
	
	@Override
	protected void onPostExecute(Object o) {
		UserBlogItem info = (UserBlogItem)o;
		super.onPostExecute(o);
		if (info == null) {
			webView.loadDataWithBaseURL(null, "加载失败", "text/html", "utf-8", null);
			return;
		}
		try{
			// An exception while reading the item's fields is printed and leaves the WebView as it
			// was.
			String html = info.getBlogField().getContent();
			webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
