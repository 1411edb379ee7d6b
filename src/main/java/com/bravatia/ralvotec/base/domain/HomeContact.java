/*
 * Bean for one contact record linking a teacher, a parent and a student, with both sides'
 * comments, an average point, a time range, an update time and a list of HomeContactDetail
 * entries. Only the default constructor exists, so every field starts null and is filled through
 * setters. Getters hand back the stored references, the details list included.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class HomeContact implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Boxed, so an unset average stays null rather than zero, and callers that unbox it must check
     * first.
     */
    private Integer avgPoint;
    /**
     * A string, not a boolean; no value is checked or converted here.
     */
    private String commentAble;
    /**
     * contactId is an Integer while the person ids below are strings, so the two kinds cannot be
     * compared directly.
     */
    private Integer contactId;
    /**
     * Held by reference: changes made to the list returned by getDetails change this record too.
     */
    private List<HomeContactDetail> details;
    private String parentComment;
    private String parentId;
    private String parentNick;
    private String studentIcon;
    private String studentId;
    private String studentNick;
    private String teacherComment;
    private String teacherId;
    private String teacherNick;
    /**
     * Kept as free text; no parsing or range check happens in this class.
     */
    private String timeRange;
    private Date updateTime;

    public Integer getAvgPoint() {
        return avgPoint;
    }

    public String getCommentAble() {
        return commentAble;
    }

    public Integer getContactId() {
        return contactId;
    }

    public List<HomeContactDetail> getDetails() {
        return details;
    }

    public String getParentComment() {
        return parentComment;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentNick() {
        return parentNick;
    }

    public String getStudentIcon() {
        return studentIcon;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentNick() {
        return studentNick;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherNick() {
        return teacherNick;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setAvgPoint(Integer avgPoint) {
        this.avgPoint = avgPoint;
    }

    public void setCommentAble(String commentAble) {
        this.commentAble = commentAble;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public void setDetails(List<HomeContactDetail> details) {
        this.details = details;
    }

    public void setParentComment(String parentComment) {
        this.parentComment = parentComment;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentNick(String parentNick) {
        this.parentNick = parentNick;
    }

    public void setStudentIcon(String studentIcon) {
        this.studentIcon = studentIcon;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentNick(String studentNick) {
        this.studentNick = studentNick;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherNick(String teacherNick) {
        this.teacherNick = teacherNick;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Reflection output includes every detail entry and both comment texts.
        return ReflectionToStringBuilder.toString(this);
    }
}
