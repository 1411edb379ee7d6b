/*
 * Holds one set of per-agent report counts, keyed by agent user id and name, with totals for
 * users, teachers, students, parents, resources, mobile users, active users and messages, plus a
 * report time. It is a plain serializable bean: setters store what they are given and getters
 * return it, with no arithmetic between the counts. There is no toString override, so Object's
 * default is used.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

public class AgentReportChannel implements Serializable {

    /**
     * Set explicitly, so serialization compatibility rests on this value alone rather than on a
     * hash of the class shape.
     */
    private static final long serialVersionUID = -562155958083746076L;

    private String agentUserId;

    private String agentName;

    /**
     * Counts are boxed Integers, so any total never set stays null rather than 0. Check for null
     * before unboxing or adding.
     */
    private Integer total_user;

    private Integer all_teacher;

    private Integer all_student;

    private Integer all_parent;

    private Integer all_resource;

    private Integer total_mobile_user;

    private Integer total_active_user;

    private Integer total_message;

    /**
     * Stored as text, not a Date, so its format is whatever the caller supplies; nothing here
     * parses or validates it.
     */
    private String reportTime;

    public String getAgentName() {
        return agentName;
    }

    public String getAgentUserId() {
        return agentUserId;
    }

    public Integer getAll_parent() {
        return all_parent;
    }

    public Integer getAll_resource() {
        return all_resource;
    }

    public Integer getAll_student() {
        return all_student;
    }

    public Integer getAll_teacher() {
        return all_teacher;
    }

    public String getReportTime() {
        return reportTime;
    }

    public Integer getTotal_active_user() {
        return total_active_user;
    }

    public Integer getTotal_message() {
        return total_message;
    }

    public Integer getTotal_mobile_user() {
        return total_mobile_user;
    }

    public Integer getTotal_user() {
        return total_user;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentUserId(String agentUserId) {
        this.agentUserId = agentUserId;
    }

    public void setAll_parent(Integer all_parent) {
        this.all_parent = all_parent;
    }

    public void setAll_resource(Integer all_resource) {
        this.all_resource = all_resource;
    }

    public void setAll_student(Integer all_student) {
        this.all_student = all_student;
    }

    public void setAll_teacher(Integer all_teacher) {
        this.all_teacher = all_teacher;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setTotal_active_user(Integer total_active_user) {
        this.total_active_user = total_active_user;
    }

    public void setTotal_message(Integer total_message) {
        this.total_message = total_message;
    }

    public void setTotal_mobile_user(Integer total_mobile_user) {
        this.total_mobile_user = total_mobile_user;
    }

    public void setTotal_user(Integer total_user) {
        this.total_user = total_user;
    }
}
