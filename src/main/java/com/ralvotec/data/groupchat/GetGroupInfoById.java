/*
 * Carries a request or response that looks up a group by id. The group's details travel in
 * groupInfo, and the constructor sets the operation and type tags.
 */
package com.ralvotec.data.groupchat;

import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;

import java.io.Serializable;

/**
 * 详细说明: 处理业务请求[BizOperate] : getGroupInfoById
 */
public class GetGroupInfoById extends BaseData implements Serializable {

    private static final long serialVersionUID = 386333448698912822L;
    /**
     * Created empty at construction, so a response can be filled into it, or a request's id set on
     * it, straight away.
     */
    public GroupInfoData      groupInfo        = new GroupInfoData();

    public GetGroupInfoById() {
        super();
        // Every instance is tagged for this lookup, so the class name alone decides the operation
        // being sent.
        this.setBizOperate(BIZ_OPERATER);
        this.setBizType(BIZ_TYPE);
        this.setMessageType(MessageType.groupChat);
        this.setMessageBizType(MessageBizType.message);
    }

    /**
     * 根据id获得群聊信息
     */
    public static final String BIZ_OPERATER = "getGroupInfoById";
    /**
     * 群会话
     */
    public static final String BIZ_TYPE     = "groupChat";
}
