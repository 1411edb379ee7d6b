/*
 * Carries one chat or push message as a bean that converts to and from JSON. fromJson builds an
 * instance from a JSON string through JsonUtils, with a map naming the classes for nested content,
 * users and elements. toJson goes the other way, and its no-argument form leaves out the routing
 * and offline-delivery properties. Nested Content and MessageUser objects are held by reference,
 * so a message and any code that took them from its getters share the same objects.
 */
package com.bravatia.ralvotec.base.domain;

import com.bravatia.ralvotec.base.json.JsonUtils;
import com.bravatia.ralvotec.base.json.NullAvoidFilter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class ChatMessage implements Serializable, Cloneable {

    // 业务操作类型
    private String bizOp;

    // 业务类型
    private String bizType;

    // 消息内容
    private Content content;

    // 组 ID
    private String groupId;

    // 消息 id
    private String id;

    // 是否需要离线消息
    private Boolean isSendOfflineMessage;

    // 离线消息
    private String offlineMessage;

    // 推送消息接收用户
    private String pushReceiver;

    // 接收人信息
    private MessageUser receiver;

    // 接收人列表
    private List<MessageUser> receivers;

    // 发送人信息
    private MessageUser sender;

    // 消息状态
    private String status;

    // 目标 ID
    private String targetId;

    // 目标表
    private String targetTable;

    // 发送时间
    private String time;

    // 消息标题
    private String title;

    // 消息类型
    private Integer type;

    /**
     * The suppression covers the raw Class values in the map.
     */
    @SuppressWarnings("unchecked")
    public static ChatMessage fromJson(String json) {
        // Keys are JSON property names and values the class to build each one as; receivers maps
        // to MessageUser, the element type of that list, and the elements key names a property of
        // Content rather than of this class.
        final Map<String, Class> classMap = new HashMap<String, Class>();
        classMap.put("content", Content.class);
        classMap.put("sender", MessageUser.class);
        classMap.put("receiver", MessageUser.class);
        classMap.put("receivers", MessageUser.class);
        classMap.put("elements", Element.class);
        // The untyped result is cast without a check, so a result of any other type fails here
        // with ClassCastException.
        return (ChatMessage) JsonUtils.toBean(json, ChatMessage.class, classMap);
    }

    public String getBizOp() {
        return this.bizOp;
    }

    public String getBizType() {
        return this.bizType;
    }

    public Content getContent() {
        return this.content;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getId() {
        return this.id;
    }

    public String getOfflineMessage() {
        return this.offlineMessage;
    }

    public String getPushReceiver() {
        return this.pushReceiver;
    }

    public MessageUser getReceiver() {
        return this.receiver;
    }

    public List<MessageUser> getReceivers() {
        return this.receivers;
    }

    /**
     * The accessors for the isSendOfflineMessage field are named getSendOfflineMessage and
     * setSendOfflineMessage, so reflection-based tools see the property as sendOfflineMessage,
     * which is the name toJson excludes.
     */
    public Boolean getSendOfflineMessage() {
        return this.isSendOfflineMessage;
    }

    public MessageUser getSender() {
        return this.sender;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public String getTargetTable() {
        return this.targetTable;
    }

    public String getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public Integer getType() {
        return this.type;
    }

    public void setBizOp(String bizOp) {
        this.bizOp = bizOp;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOfflineMessage(String offlineMessage) {
        this.offlineMessage = offlineMessage;
    }

    public void setPushReceiver(String pushReceiver) {
        this.pushReceiver = pushReceiver;
    }

    public void setReceiver(MessageUser receiver) {
        this.receiver = receiver;
    }

    public void setReceivers(List<MessageUser> receivers) {
        this.receivers = receivers;
    }

    public void setSendOfflineMessage(Boolean sendOfflineMessage) {
        this.isSendOfflineMessage = sendOfflineMessage;
    }

    public void setSender(MessageUser sender) {
        this.sender = sender;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetTable(String targetTable) {
        this.targetTable = targetTable;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Excludes these five properties by their bean property names and passes a new NullAvoidFilter
     * on each call.
     */
    public String toJson() {
        return JsonUtils.toJson(this, new String[]{"targetId", "pushReceiver", "targetTable",
            "sendOfflineMessage", "offlineMessage"}, new NullAvoidFilter());
    }

    /**
     * The caller supplies the whole exclusion list, and nothing from the no-argument form's list
     * is added, so those five properties are dropped only if they are named here.
     */
    public String toJson(String[] ignoredProperties) {
        return JsonUtils.toJson(this, ignoredProperties, new NullAvoidFilter());
    }

    @Override
    public String toString() {
        // Each field is read by reflection and nested objects print through their own toString, so
        // the output grows with receivers and content.
        return ReflectionToStringBuilder.toString(this);
    }

}
