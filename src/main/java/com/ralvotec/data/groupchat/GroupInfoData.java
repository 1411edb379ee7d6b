/*
 * Describes a group chat: its id, kind, creator, title and members. The constructor makes sure the
 * member list and creator exist. Two getters turn these into org.json values by serializing with
 * Gson and parsing the result. GroupMemberData is a separate holder for one member, together with
 * parent contact fields.
 */
package com.ralvotec.data.groupchat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ralvotec.datainfo.MessageUser;
import com.ralvotec.datainfo.UserInfo;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详细说明: 群聊信息
 */
public class GroupInfoData implements Serializable {

    private static final long       serialVersionUID = 8901632983069751935L;
    /**
     * groupId is an int here, whereas the request classes in this package carry it as a String, so
     * callers convert between the two.
     */
    public int                      groupId;
    /**
     * Defaults to "groupChat", the same string as the BIZ_TYPE of the request classes.
     */
    public String                   groupType        = "groupChat";
    public MessageUser                 createUser;
    public String                   title;
    public List<MessageUser>           groupUsers       = new ArrayList<MessageUser>();

    /**
     * Sets both references, so an empty group serializes its members as [] and its creator as an
     * object instead of failing on null.
     */
    public GroupInfoData() {
        super();
        groupUsers = new ArrayList<MessageUser>();
        createUser = new MessageUser();
    }

    //需要对list进行解析然后转换成json对象数组
    public JSONArray getGroupUsers() {
        Gson gson = new GsonBuilder().create();
        Type listType = new TypeToken<ArrayList<MessageUser>>() {
        }.getType();
        JSONArray array = null;
        try {
            array = new JSONArray(gson.toJson(groupUsers, listType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Despite its name, this serializes createUser. Because the constructor sets createUser, it
     * stays non-null unless a caller later sets it to null.
     */
    public JSONObject getOperatorUser() {
        Gson gson = new GsonBuilder().create();
        JSONObject jb = null;
        try {
            jb = new JSONObject(gson.toJson(createUser));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jb;

    }

    /**
     * Holds one member as a UserInfo, created empty, together with the parent's mobile number and
     * id.
     */
    public static class GroupMemberData implements Serializable {

        private static final long serialVersionUID = -1939280831150822292L;
        public String             parentMobile;
        public String             parentID;
        public UserInfo             groupChatMember  = new UserInfo();
    }
}
