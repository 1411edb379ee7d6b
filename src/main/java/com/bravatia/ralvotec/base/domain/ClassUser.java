/*
 * Links one user to one class, with the user's type in that class, the course taught, a mobile
 * number and a nickname, as a plain serializable bean.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

/**
 * With no serialVersionUID declared, the JVM computes one from the class's shape, so changes to
 * its fields or methods make older serialized forms unreadable.
 */
public class ClassUser implements Serializable {

    private String classId; // 班级 id

    /**
     * An Integer, so an unset type is null rather than 0.
     */
    private Integer classUserType; // 班级用户类型

    private String course; // 任课教师科目

    private String userId; // 用户 ID

    private String userMobile; // 用户手机号

    private String userNick; // 用户昵称

    public String getClassId() {
        return this.classId;
    }

    public Integer getClassUserType() {
        return this.classUserType;
    }

    public String getCourse() {
        return this.course;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserMobile() {
        return this.userMobile;
    }

    public String getUserNick() {
        return this.userNick;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassUserType(Integer classUserType) {
        this.classUserType = classUserType;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }

}
