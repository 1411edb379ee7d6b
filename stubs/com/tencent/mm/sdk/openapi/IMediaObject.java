// Stand-in for the WeChat open SDK's media object type (com.tencent.mm.sdk.openapi.IMediaObject).
package com.tencent.mm.sdk.openapi;

public interface IMediaObject {
}
