/*
 * Carries a request to dismiss a group: the group id and the user asking for it. The constructor
 * sets the operation and type tags. getOperatorUser turns the operator into a JSONObject by going
 * through Gson's JSON text.
 */
package com.ralvotec.data.groupchat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.MessageBizType;
import com.ralvotec.data.MessageType;
import com.ralvotec.datainfo.MessageUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详细说明: 解散群聊房间
 */
public class DismissGroupData extends BaseData {

    private static final long serialVersionUID = 3028443832926756519L;
    public String groupId;
    /**
     * This field is left null until the caller sets it. Reading it through getOperatorUser before
     * then gives null.
     */
    public MessageUser operatorUser;

    public DismissGroupData() {
        super();
        this.setBizOperate(BIZ_OPERATER);
        this.setBizType(BIZ_TYPE);
        this.setMessageType(MessageType.groupChat);
        this.setMessageBizType(MessageBizType.message);
    }

    /**
     * Uses Gson to produce JSON text and org.json to parse it. For a null operatorUser the text is
     * "null", which is not an object, so the exception is caught, printed and null is returned.
     */
    public JSONObject getOperatorUser() {
        Gson gson = new GsonBuilder().create();
        JSONObject jb = null;
        try {
            jb = new JSONObject(gson.toJson(operatorUser));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jb;

    }

    /**
     * 解散群聊房间
     */
    public static final String BIZ_OPERATER = "dismissGroup";
    /**
     * 群会话
     */
    public static final String BIZ_TYPE     = "groupChat";
}
