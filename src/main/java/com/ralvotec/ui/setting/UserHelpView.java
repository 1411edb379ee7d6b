/*
 * Help screen that loads a help page into a WebView, using an address built through
 * ServerSetting.url, and has a back button connected to UserHelpBackListener.
 */
package com.ralvotec.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.ralvotec.R;

import java.util.HashMap;
import java.util.Map;

public class UserHelpView extends Activity{
	
	private WebView webView;
	private Button backButton;
	private Map<String, String> headers = new HashMap<String, String>();
	private String url = com.ralvotec.base.ServerSetting.url("http://203.0.113.10:8084/mobile/common/questionclient");
	
	View.OnClickListener backListener = new UserHelpBackListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_view);
		backButton = (Button)findViewById(R.id.edit_back);
		backButton.setOnClickListener(backListener);
		webView = (WebView)findViewById(R.id.web_view);
		// JavaScript is enabled so that scripts on the loaded page can run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroying the WebView together with the activity releases its rendering resources.
		webView.destroy();
	}

}
