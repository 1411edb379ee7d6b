/*
 * A WebView subclass that stores its construction Context and adds URL helpers. mLoadedUrl and
 * mIsLoading can be read here, and resetLoadedUrl only clears the URL.
 */
package com.ralvotec.html5.components;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CommonWebView extends WebView {

	@SuppressWarnings("unused")
	private Context mContext;
	private String mLoadedUrl;
	private boolean mIsLoading = false;

	public CommonWebView(Context context) {
		super(context);
		this.mContext = context;
	}

	public CommonWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	public String getLoadedUrl() {
		return mLoadedUrl;
	}

	// 判断是否在加载
	public boolean isLoading() {
		return mIsLoading;
	}

	public boolean isSameUrl(String url) {
		if (url != null) {
			return url.equalsIgnoreCase(getUrl());
		} else {
			return false;
		}
	}

	public void resetLoadedUrl() {
		mLoadedUrl = null;
	}

}
