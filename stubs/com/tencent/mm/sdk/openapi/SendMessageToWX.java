// Stand-in for the WeChat open SDK's SendMessageToWX (com.tencent.mm.sdk.openapi.SendMessageToWX) with its Req.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
	public static class Req extends BaseReq {
		public WXMediaMessage message;
	}
}
