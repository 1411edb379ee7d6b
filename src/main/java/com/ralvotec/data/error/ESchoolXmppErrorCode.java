/*
 * Turns server login error text into a message for the user. Each constant holds the exact error
 * string that the lookup compares against.
 */
package com.ralvotec.data.error;

public enum ESchoolXmppErrorCode {
	Unauthorized("not-authorized(401)"),
	Forbidden("forbidden(403)");
	
	private ESchoolXmppErrorCode(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public final String getErrorMsg() {
		return errorMsg;
	}
	
	/**
	 * Only an exact string match counts. Null or any other text, for example "not-authorized",
	 * returns the generic server-login failure message.
	 */
	public static String getMessage(String message) {
		return Unauthorized.getErrorMsg().equals(message) ? "用户名或密码错误":
			Forbidden.getErrorMsg().equals(message) ? "该账号已经在其他设备登录" : "登录服务器失败";
	}

	private String errorMsg;
}
