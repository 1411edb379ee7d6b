// Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.sdk.openapi.WXAPIFactory): no WeChat app is
// at hand, so each registration and each request is kept in the lists below (readable by tests) and reported sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WXAPIFactory {
	public static final List<String> registeredApps = new CopyOnWriteArrayList<String>();
	public static final List<BaseReq> sentRequests = new CopyOnWriteArrayList<BaseReq>();

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				return registeredApps.add(id);
			}

			public boolean sendReq(BaseReq req) {
				return sentRequests.add(req);
			}

			public boolean openWXApp() {
				return true;
			}
		};
	}
}
