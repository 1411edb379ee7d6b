/*
 * Holds server business error codes as strings, with the same three values as ErrorCode, so
 * compare them with equals against the received code text.
 */
package com.ralvotec.data.error;

public class ESchoolBusiErrorCode {
	
	//90000 	异步通信未收到服务器ACK      说明：发送消息未收到服务器ACK
	public static final String REQUEST_TIME_OUT 	= "90000";
	//20002		用户不存在			        说明：查询用户个人信息时未找到
	public static final String USER_HAVE_NOT_FOUND 	= "20002";
	//20014		用户已经在线        		说明：登录时发现已在线
	public static final String USER_HAS_BEEN_ONLINE = "20014";
}
