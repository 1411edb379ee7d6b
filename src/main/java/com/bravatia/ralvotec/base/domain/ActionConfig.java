/*
 * Holds one action configuration record as a serializable bean with a title, content, status,
 * type, action name and code, and a teacher id. It can be built empty and filled by setters, or
 * filled at once by the nine-argument constructor. No method checks or derives any value, and
 * toString prints every field by reflection.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class ActionConfig implements Serializable {

    /**
     * Set explicitly, so Java serialization checks this value rather than a computed hash of the
     * class. Changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer actionId;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 类型
     */
    private Integer type;

    /**
     * 动作名称
     */
    private String actionName;

    /**
     * 动作编码
     */
    private Integer actionCode;

    /**
     * 老师ID
     */
    private String teacherId;

    /**
     * 默认构造器
     */
    public ActionConfig() {
        super();
    }

    /**
     * Assigns the arguments to the fields in parameter order without checks, so nulls are stored
     * as given. createTime keeps the caller's Date object, so later changes to that Date show
     * through this bean.
     */
    public ActionConfig(Integer actionId, Date createTime, String title,
            String content, Integer status, Integer type, String actionName,
            Integer actionCode, String teacherId) {
        super();
        this.actionId = actionId;
        this.createTime = createTime;
        this.title = title;
        this.content = content;
        this.status = status;
        this.type = type;
        this.actionName = actionName;
        this.actionCode = actionCode;
        this.teacherId = teacherId;
    }

    public Integer getActionCode() {
        return actionCode;
    }

    public Integer getActionId() {
        return actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored Date itself rather than a copy, so a caller who mutates it changes this
     * record.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public void setActionCode(Integer actionCode) {
        this.actionCode = actionCode;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }

}
