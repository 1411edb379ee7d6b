/*
 * Payload for handling a received announcement. It is tagged with the "chat" type and the
 * "groupMessageHandler" operation and carries the announcement title beside the inherited chat
 * fields.
 */
package com.ralvotec.data;

import com.ralvotec.datainfo.ChatData;

import java.io.Serializable;

/**
 * 公告处理
 */
public class NoticeHandleData extends ChatData implements Serializable{
	private static final long serialVersionUID = 6856055081821922088L;
	public final static String BIZ_TYPE = "chat";
	public final static String BIZ_OPERATER = "groupMessageHandler";
	public String noticeTitle;//公告标题
	
	public NoticeHandleData(){
		setBizOperate(BIZ_OPERATER);
		setBizType(BIZ_TYPE);
	}
}
