/*
 * Two group kinds, each pairing a code string that equals the constant name with a Chinese display
 * label.
 */
package com.bravatia.ralvotec.base.common;

/**
 * @描述: 群组类型
 */
public enum GroupType {
	/** 系统、班级公告 */
	notice("notice", "通知"),
	/** 群聊组 */
	groupChat("groupChat", "群聊");
	String code;
	String desc;
	private GroupType(String code, String desc) {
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
	 * Setters change the shared constant for every caller.
	 */
	public final void setCode(String code) {
		this.code = code;
	}
	public final void setDesc(String desc) {
		this.desc = desc;
	}
	
}
