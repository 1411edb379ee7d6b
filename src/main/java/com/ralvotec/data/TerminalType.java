/*
 * Enumerates the kinds of client terminal, each with a two-digit string code and a label. Because
 * codes are strings, "01" and "1" do not match.
 */
package com.ralvotec.data;

public enum TerminalType {
	
	pc("01","PC端"),
	phone("02","手机客户端"),
	sms("03","短信客户端"),
	ios("40","IOS客户端"),
	iphone("41","iphone"),
	itouch("42","itouch"),
	ipad("43","ipad"),
	android("50","安卓客户端"),
	system("99","系统"),
	unknow("00","未知");
	
	private String code;
	private String desc;
	
	private TerminalType(String code,String desc){
		this.code = code;
		this.desc = desc;
	}

	public final String getCode() {
		return code;
	}
	public final String getDesc() {
		return desc;
	}
	/**
	 * These setters change the shared constant for every user of it.
	 */
	public final void setCode(String code) {
		this.code = code;
	}
	public final void setDesc(String desc) {
		this.desc = desc;
	}

}
