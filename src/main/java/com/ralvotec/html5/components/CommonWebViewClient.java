/*
 * Drives the WebContainer's loading UI from WebView page events. When a page starts, it shows a
 * progress message and blocks network images. When a page finishes, it hides the progress, lifts
 * the block, hides the content layout, shows the WebView and calls initContent. A load error hides
 * the progress, shows a toast and closes the window. HTTP auth challenges are answered with the
 * logged-in user's id and password, and only for the host of the intent's web_app_url extra.
 */
package com.ralvotec.html5.components;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.ui.webapp.WebContainer;

public class CommonWebViewClient extends WebViewClient {

	private static final String TAG = CommonWebViewClient.class
			.getSimpleName();

	private Activity html5Activity;
	private WebContainer html5Impl;

	public CommonWebViewClient(Activity html5Activity, WebContainer html5Impl) {
		this.html5Activity = html5Activity;
		this.html5Impl = html5Impl;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		html5Impl.hideProgress();
		// Undoes the image block set in onPageStarted; without this, network images never appear
		// on the finished page.
		view.getSettings().setBlockNetworkImage(false);
		if (html5Impl.getContentLayout() != null) {
			html5Impl.getContentLayout().setVisibility(View.GONE);
		}
        if (view != null){
        	view.setVisibility(View.VISIBLE);
        }
		html5Impl.initContent();
		super.onPageFinished(view, url);
	}

	// 是否覆写加载
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL in this view and returning true keeps every link inside this WebView
		// rather than an outside browser.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		html5Impl.showProgress("应用载入中...");
		view.getSettings().setBlockNetworkImage(true);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		html5Impl.hideProgress();
		ToastUtil.show(html5Activity, "无法载入应用，请检查网络");
		html5Impl.closeWindow();
	}

	/**
	 * 覆盖onReceivedHttpAuthRequest方法，实现申授权认证
	 */
	@Override
	public void onReceivedHttpAuthRequest(WebView view,
			HttpAuthHandler handler, String host, String realm) {
		String username = ESchoolApplication.getUserInfo().userId;
		String password = ESchoolApplication.getUserInfo().userPassword;

		Log.d(TAG, "onReceivedHttpAuthRequest username : " + username);
		if (username == null || password == null) {
			ToastUtil.show(html5Activity, "找不到认证信息，无法打开该应用");
			handler.cancel();
		} else if (!host.equals(Uri.parse(html5Activity.getIntent().getStringExtra("web_app_url")).getHost())) {
			// only the web app's own host gets the user's credentials
			handler.cancel();
		} else {
			// Reached only when both credentials are non-null and the challenging host equals the
			// host parsed from web_app_url. A challenge from any other host is cancelled above.
			handler.proceed(username, password);
		}
	}

}
