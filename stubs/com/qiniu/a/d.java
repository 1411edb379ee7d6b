// Stand-in for the obfuscated Qiniu upload SDK's JSONObjectRet (com.qiniu.a.d): the upload callback.
package com.qiniu.a;

import org.json.JSONObject;

public abstract class d {
	/** onSuccess: the upload service's JSON answer. */
	public abstract void a(JSONObject response);

	/** onFailure */
	public abstract void a(Exception e);
}
