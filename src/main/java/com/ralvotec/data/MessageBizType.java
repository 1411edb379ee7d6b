/*
 * Enumerates the business categories a message can belong to, each with a numeric code and a
 * Chinese label.
 */
package com.ralvotec.data;

public enum MessageBizType {
	
	message(0,"消息"),
	homework(1,"作业"),
	attendance(2,"考勤"),
	assessment(3,"评价"),
	syllabusUpdate(4,"课程表更新"),
	updateUser(5,"用户信息更新"),
	
	login(6,"登录"),
	sysMessage(7, "登录"),
	listDevelopment(9,"获取历史成长记录"),
	getPassword(11,"获取密码"),
	/**
	 * Declaration order does not follow code order, and no constant uses 8, so ordinal() is not
	 * the code.
	 */
	activateAccount(10,"激活E校通");
	
	private int code;
	private String desc;
	
	private MessageBizType(int code,String desc){
		this.code = code;
		this.desc = desc;
	}

	public final int getCode() {
		return code;
	}
	public final String getDesc() {
		return desc;
	}
	/**
	 * These setters change the shared enum constant, so every user of it sees the new value.
	 */
	public final void setCode(int code) {
		this.code = code;
	}
	public final void setDesc(String desc) {
		this.desc = desc;
	}

}
