// Stand-in for the WeChat open SDK's WXVideoObject (com.tencent.mm.sdk.openapi.WXVideoObject).
package com.tencent.mm.sdk.openapi;

public class WXVideoObject implements IMediaObject {
	public String videoUrl;
}
