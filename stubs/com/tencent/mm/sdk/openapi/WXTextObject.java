// Stand-in for the WeChat open SDK's WXTextObject (com.tencent.mm.sdk.openapi.WXTextObject).
package com.tencent.mm.sdk.openapi;

public class WXTextObject implements IMediaObject {
	public String text;
}
