/*
 * Carries one group chat message: the chat content in chatMessage, with tags set by the
 * constructor. Both the operation and the business type are "groupChat".
 */
package com.ralvotec.data.groupchat;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.datainfo.ChatData;

import java.io.Serializable;

/**
 * 详细说明: 群聊业务数据
 */
public class GroupChatData extends BaseData implements Serializable {

    private static final long serialVersionUID = 7010686873389096321L;
    /**
     * It is created at construction, so the message content can be set on it without a null check.
     */
    public ChatData           chatMessage      = new ChatData();

    public GroupChatData() {
        super();
        this.setBizOperate(BIZ_OPERATER);
        this.setBizType(BIZ_TYPE);
        this.setMessageType(MessageType.groupChat);
        this.setMessageBizType(MessageBizType.message);
    }

    /**
     * groupChat
     */
    public static final String BIZ_OPERATER = "groupChat";
    /**
     * 群会话
     */
    public static final String BIZ_TYPE     = "groupChat";
}
