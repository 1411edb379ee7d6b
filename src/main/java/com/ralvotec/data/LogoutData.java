/*
 * Request payload for logging a user out. The constructor tags it with the "user" type and the
 * "logout" operation, and userId names the account.
 */
package com.ralvotec.data;

import java.io.Serializable;

/***
 * 退出登录
 */
public class LogoutData extends BaseData implements Serializable{
	private static final long serialVersionUID = -7830206022186463249L;
	
	public final static String BIZ_TYPE = "user";
	public final static String BIZ_OPERATER = "logout";
	
	public String userId;//用户id
	
	public LogoutData(){
		setBizOperate(BIZ_OPERATER);
		setBizType(BIZ_TYPE);
	}
	
	

}
