/*
 * Point-to-point chat message. The constructor sets the chat business type and chatMessageHandler
 * operation, and marks the message as ptp with business type message on top of the ChatData
 * fields.
 */
package com.ralvotec.data;

import com.ralvotec.datainfo.ChatData;

import java.io.Serializable;

/**
 * 与服务器聊天接口 接收和发送处理，点对点消息等
 * 
 * 
 */
public class ChatHandleData extends ChatData implements Serializable {
	public static final String BIZ_TYPE = "chat";
	public static final String BIZ_OPERATER = "chatMessageHandler";
	private static final long serialVersionUID = -4092051585651578656L;

	public ChatHandleData() {
		setBizOperate(BIZ_OPERATER);
		setBizType(BIZ_TYPE);
		setMessageType(MessageType.ptp);
		setMessageBizType(MessageBizType.message);
	}
}
