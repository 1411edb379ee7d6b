/*
 * Carries the body of an add-group-member request or response. The constructor tags each new
 * instance with its operation and business type, and the group details go in groupInfo.
 */
package com.ralvotec.data.groupchat;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;

import java.io.Serializable;

/**
 * 详细说明: 增加群聊成员请求/响应的业务数据
 */
public class AddUserToGroupChatData extends BaseData implements Serializable {

    private static final long serialVersionUID = 253636150369101781L;
    /**
     * It is created at construction, so callers can fill it in directly without a null check.
     */
    public GroupInfoData      groupInfo        = new GroupInfoData();

    public AddUserToGroupChatData() {
        super();
        // These four setters run on every construction, so an instance never needs extra setup
        // before it is sent under this operation.
        this.setBizOperate(BIZ_OPERATER);
        this.setBizType(BIZ_TYPE);
        this.setMessageType(MessageType.groupChat);
        this.setMessageBizType(MessageBizType.message);
    }

    /**
     * 增加群聊成员
     */
    public static final String BIZ_OPERATER = "addUserToGroup";
    /**
     * 群会话
     */
    public static final String BIZ_TYPE     = "groupChat";
}
