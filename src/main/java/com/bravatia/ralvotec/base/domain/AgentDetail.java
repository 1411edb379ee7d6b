/*
 * Extends User with agent fields: agent id, level, name, parent agent id and status. The
 * six-argument constructor sets the inherited user id through setUserId and the rest directly.
 * getStatus and setStatus override the superclass methods to use the status field declared here.
 * toString prints inherited fields as well, leaving out userPassword.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class AgentDetail extends User implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 代理商id
     */
    private String agentId;

    /**
     * 代理商级别
     */
    private Integer levelId;

    /**
     * 代理商名称
     */
    private String agentName;

    /**
     * 父代理商id
     */
    private String parentId;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 默认构造器
     */
    public AgentDetail() {
        super();
    }

    public AgentDetail(String userId, String agentId, Integer levelId,
            String agentName, String parentId, Integer status) {
        super();
        this.setUserId(userId);
        this.agentId = agentId;
        this.levelId = levelId;
        this.agentName = agentName;
        this.parentId = parentId;
        this.status = status;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public Integer getLevelId() {
        return levelId;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Because this overrides the superclass method, any call through a User reference also reads
     * this class's status field.
     */
    @Override
    public Integer getStatus() {
        return status;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setLevelId(Integer levelId) {
        this.levelId = levelId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * ReflectionToStringBuilder walks superclass fields too by default, so the explicit exclusion
     * of userPassword is what keeps that field out of the printed text.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toStringExclude(this, "userPassword");
    }
}
