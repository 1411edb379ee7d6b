/*
 * Lets JavaScript in a web page trigger native actions. Each @JavascriptInterface method does one
 * job: it closes the hosting WebContainer, opens the dialer, opens ChatActivity for a session,
 * updates the password through the application singleton, or hands a video URL to a viewer app.
 * The Activity passed in is the Context for every startActivity call, and doChat also finishes it.
 * No field changes after construction, so the page may call the methods in any order.
 */
package com.ralvotec.html5.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.ralvotec.R;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.MessageType;
import com.ralvotec.data.SessionManagerData;
import com.ralvotec.data.chat.ReceiverType;
import com.ralvotec.service.business.messaging.SessionNavigator;
import com.ralvotec.ui.ChatActivity;
import com.ralvotec.util.ToastUtil;
import com.ralvotec.ui.webapp.WebContainer;

public class CommonWebAppNativeModule implements NativeJavascriptInterface {

	private static final String TAG = CommonWebAppNativeModule.class
			.getSimpleName();
	
	private Activity mContext;
	private SessionNavigator mSessionManagerBusinessModule;
	private WebContainer html5Impl;

	public CommonWebAppNativeModule(Activity context,
			WebContainer html5Impl) {
		mContext = context;
		this.html5Impl = html5Impl;
		mSessionManagerBusinessModule = new SessionNavigator();
	}


	@Override
	@JavascriptInterface
	public void doBackApp() {
		html5Impl.closeWindow();
	}

	@Override
	@JavascriptInterface
	public void doCall(String phoneNumber) {
		// The number is appended without encoding, so "123" becomes "tel:123". ACTION_DIAL only
		// fills in the dialer, and the user still has to place the call.
		String url = "tel:" + phoneNumber;
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
		mContext.startActivity(intent);
	}

	@Override
	@JavascriptInterface
	public void doChat(String sessionId) {
		SessionManagerData sessionData = new SessionManagerData();
		sessionData.sessionID = sessionId;
		sessionData.type = MessageType.ptp.getSourceNumberPrefix();
		// The SessionManagerData was just built, so this falls back to ReceiverType.other unless
		// its constructor already set a receiver type.
		if (sessionData.receiverType == null) {
			sessionData.receiverType = ReceiverType.other.getType();
		}
		Intent intent = new Intent(mContext, ChatActivity.class);
		Bundle bundle = new Bundle();
		// These key strings must match what the receiving activity reads, so renaming them here
		// alone breaks the hand-off.
		bundle.putSerializable("bundle_key_chat_session_manager_data", sessionData);
		bundle.putBoolean("bundle_key_homepage_newmsg", true);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
		// 嵌套在父Activity中时，由父Activity执行切换动画
		if (mContext.getParent() == null) {
			mContext.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		} else {
			mContext.getParent().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
		// Finishing here removes the web page from the back stack, so leaving the chat does not
		// return to it.
		mContext.finish();
	}

	@Override
	@JavascriptInterface
	public void doChangePassword(String newPassword) {
		Log.i(TAG, "修改密码");
		ESchoolApplication.getInstance().updatePassword(newPassword);
	}

	@Override
	@JavascriptInterface
	public void doStartVideo(String videoUrl) {
		ConnectivityManager manager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, and this check covers
		// that case. Wi-Fi starts playback, while any other network type and no network each show
		// a different toast.
		if (networkInfo != null && networkInfo.isAvailable()) {// 有网络，再判断是否是WIFI网络
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The MIME type is always video/3gpp whatever the URL serves, so only apps that
				// handle that type are offered.
				intent.setDataAndType(Uri.parse(videoUrl),
						"video/3gpp");
				mContext.startActivity(intent);
			} else {
				ToastUtil.show(mContext,"为节省您的流量，非WIFI网络下，暂不开放播放功能");
			}
		} else {// 网络不可用弹出提示
			ToastUtil.show(mContext, "当前网络不可用，请检查网络");
		}
	}

}
