/*
 * Passes each page title that the WebView reports to the WebContainer, so the host's title follows
 * the loaded page. The super call keeps WebChromeClient's default handling.
 */
package com.ralvotec.html5.components;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralvotec.ui.webapp.WebContainer;

public class CommonWebChromeClient extends WebChromeClient {

	private static final String TAG = CommonWebChromeClient.class
			.getSimpleName();

	private WebContainer html5Activity;

	public CommonWebChromeClient(WebContainer html5Activity) {
		this.html5Activity = html5Activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		html5Activity.setTitle(title);
	}

}
