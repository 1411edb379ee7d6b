/*
 * Has no constructor, so bizType and bizOperate stay null until a caller sets them from these
 * constants.
 */
package com.ralvotec.data;

/**
 * 归属用户
 */
public class GetNewLoginInfo extends BaseData {
	private static final long serialVersionUID = 3744275468852718271L;
	public final static String BIZ_OPERATER = "getNewLoginInfo";
	public final static String BIZ_TYPE = "user";
	public String userId;
	/**
	 * 用户登录类型1为Andriod
	 */
	public String userTerminal;

}
