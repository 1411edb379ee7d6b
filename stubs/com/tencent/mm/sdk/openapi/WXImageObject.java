// Stand-in for the WeChat open SDK's WXImageObject (com.tencent.mm.sdk.openapi.WXImageObject).
package com.tencent.mm.sdk.openapi;

public class WXImageObject implements IMediaObject {
	public String imageUrl;
}
