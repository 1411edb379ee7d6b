// Stand-in for the obfuscated Qiniu upload SDK's class com.qiniu.a.b; the app only creates it and calls a(), which has nothing to set up here.
package com.qiniu.a;

public class b {
	public void a() {
	}
}
