/*
 * Carries the body of a create-group request or response. The constructor fixes the operation and
 * type tags, and the group's details, including its members, go in groupInfo.
 */
package com.ralvotec.data.groupchat;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;

import java.io.Serializable;

/**
 * 详细说明: 创建群聊房间请求/响应 业务数据内容 body_data部分
 */
public class CreateGroupChatData extends BaseData implements Serializable {

    private static final long serialVersionUID = 5723917502443130926L;
    /**
     * Its constructor sets up an empty member list and a creator object, so these can be filled in
     * without null checks.
     */
    public GroupInfoData      groupInfo        = new GroupInfoData();

    public CreateGroupChatData() {
        super();
        // Tagging happens at construction, so each instance already identifies itself as a
        // create-group request.
        this.setBizOperate(BIZ_OPERATER);
        this.setBizType(BIZ_TYPE);
        this.setMessageType(MessageType.groupChat);
        this.setMessageBizType(MessageBizType.message);
    }

    /**
     * 创建群聊请求
     */
    public static final String BIZ_OPERATER = "createGroup";
    /**
     * 群会话
     */
    public static final String BIZ_TYPE     = "groupChat";
}
