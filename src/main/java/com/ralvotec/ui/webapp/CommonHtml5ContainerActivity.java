/*
 * Hosts a web app in a WebView and gives it the WebContainer controls for the title, the progress
 * dialog and closing. onCreate inflates the layout, enables JavaScript with no caching, exposes a
 * native module as ESchoolModule, and installs the clients and the touch listener. onStart then
 * loads the URL from the web_app_url extra with a Basic Authorization header built from the stored
 * user id and password. The dialog and views are created in onCreate, so the WebContainer methods
 * rely on it having run.
 */
package com.ralvotec.ui.webapp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;
import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.html5.components.CommonWebAppNativeModule;
import com.ralvotec.html5.components.CommonWebChromeClient;
import com.ralvotec.html5.components.CommonWebView;
import com.ralvotec.html5.components.CommonWebViewClient;
import com.ralvotec.ui.dialog.MessageDialog;
import com.ralvotec.util.Base64Util;

import java.util.HashMap;
import java.util.Map;

public class CommonHtml5ContainerActivity extends Activity implements WebContainer {
	private static final String TAG = CommonHtml5ContainerActivity.class.getSimpleName();
	protected CommonWebView webView = null;
	protected LinearLayout contentLayout = null;
	protected Button backButton = null;
	protected RelativeLayout titleBar = null;
	protected TextView titleText = null;
	protected Handler handler = new Handler();
	private MessageDialog messageDialog = null;
	protected String url;
	
	/**
	 * While this is true, WebTouchListener consumes touch-down events so the web view never sees
	 * them.
	 */
	boolean touchLocked=false;

	@Override
	public final void initContent() {

	}

	@Override
	public final void showProgress(String text) {
		this.messageDialog.show();
		this.messageDialog.setMessageText(text);
	}

	@Override
	public final void hideProgress() {
		if (this.messageDialog.isShowing()) {
			this.messageDialog.dismiss();
		}
	}

	@Override
	public final void setTitle(String text) {
		titleText.setText(text);
		// Reveals the title only when it is GONE; a title set to INVISIBLE stays hidden.
		if (titleText.getVisibility() == View.GONE) {
			titleText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final LinearLayout getContentLayout() {
		return this.contentLayout;
	}

	@Override
	public final boolean closeWindow() {
		this.finish();
		// Called after finish() so that the closing transition uses the slide-right animations.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		return true;
	}
	
    @Override
    public void onBackPressed(){
    	this.closeWindow();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html5_container);
		
		url = getIntent().getStringExtra("web_app_url");
		this.messageDialog = new MessageDialog(CommonHtml5ContainerActivity.this);

		this.webView = (CommonWebView) findViewById(R.id.containerWebContent);
		this.contentLayout = (LinearLayout) findViewById(R.id.containerContentLayout);

		this.backButton = (Button) findViewById(R.id.containerTitleBackButton);
		// The back button and the system back key both end in closeWindow, so the screen closes
		// the same way either way.
		this.backButton.setOnClickListener(new BackClickListener(this));

		this.titleBar = (RelativeLayout) findViewById(R.id.containerTitleLayout);
		this.titleText = (TextView) findViewById(R.id.containerTitleText);

		WebSettings settings = this.webView.getSettings();
		settings.setJavaScriptEnabled(true);

		// LOAD_NO_CACHE makes the web view load from the network instead of its cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// Pages reach the Java methods of CommonWebAppNativeModule through the JavaScript global
		// ESchoolModule.
		this.webView.addJavascriptInterface(new CommonWebAppNativeModule(this, this), "ESchoolModule");


		this.webView.setBackgroundResource(R.drawable.webapp_bg);
		this.webView.setWebViewClient(new CommonWebViewClient(CommonHtml5ContainerActivity.this, this));
		this.webView.setWebChromeClient(new CommonWebChromeClient(this));
		this.webView.setOnTouchListener(new WebTouchListener(this));

	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		this.webView.stopLoading();
		// The web view is destroyed together with the activity and must not be used after this
		// point.
		this.webView.destroy();

	}
	
	@Override
	public void onPause() {
		super.onPause();
		// A visible dialog is dismissed so that it is not left showing while the activity is
		// paused.
		if (this.messageDialog.isShowing()) {
			this.messageDialog.dismiss();
		}
      MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {

		super.onResume();
        MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		String userName = ESchoolApplication.getUserInfo().userId;
		String password = ESchoolApplication.getUserInfo().userPassword;
		
		Log.d(TAG, "set webview username : "+userName);
		
		Map<String, String> extraHeaderMap = new HashMap<String, String>();
		// For example, user id user and password pass give the string user:pass, which is encoded
		// by Base64Util and sent as "Basic " followed by the result.
		extraHeaderMap.put("Authorization", "Basic " + Base64Util.encode(userName+":"+password));
		// loaded once: coming back to the screen keeps the web app's page and history
		if (this.webView.getUrl() == null) {
			this.webView.loadUrl(this.url, extraHeaderMap);
		}

		// Focus goes to the web view so that the page can receive key and text input.
		this.webView.requestFocus();
	}

}
