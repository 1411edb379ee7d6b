/*
 * Holds the system's preset messages for the "listSysMessage" operation as a list of ChatData,
 * along with a numeric target type.
 */
package com.ralvotec.data;

import com.ralvotec.datainfo.ChatData;

import java.util.List;

/**
 * 系统预设消息
 */
public class SysMessageData extends BaseData{
	private static final long serialVersionUID = 4762165569413958242L;

	public static final String BIZ_OPERATER = "listSysMessage";
	//消息体
	public List<ChatData> defaultSysMessageList;
	
	public int targetType;
	

}
