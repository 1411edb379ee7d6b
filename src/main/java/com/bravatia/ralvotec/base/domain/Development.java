/*
 * Represents one development entry for a user, with the teacher's id and nickname, title, content,
 * subject, status, type and creation and update times. It also holds actionCode, receiver, sender
 * and teacherIcon. Accessors read and write each field. formatCreateTime turns createTime into a
 * short display string through DateFormatUtils.
 */
package com.bravatia.ralvotec.base.domain;

import com.bravatia.ralvotec.base.utils.DateFormatUtils;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Development implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * A primitive int, like fileId, status and type, so an unset value reads as 0.
     */
    private int actionCode;

    private String receiver;
    private String sender;
    private String teacherIcon;
    private int fileId;
    private String userId;
    private Date createTime;
    private Date updateTime;
    private String title;
    private String content;
    private int status;
    private int type;
    private String userNick;
    private String subject;
    private String teacherId;
    private String teacherNick;

    /**
     * Leaves every int field at 0 and every reference null.
     */
    public Development() {
    }

    /**
     * Does not set actionCode, receiver, sender or teacherIcon, which keep their defaults until
     * their setters run; the Date arguments are stored by reference.
     */
    public Development(int fileId, String userId, Date createTime, Date updateTime, String title,
                       String content, int status, int type, String userNick, String subject,
                       String teacherId, String teacherNick) {
        this.fileId = fileId;
        this.userId = userId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.title = title;
        this.content = content;
        this.status = status;
        this.type = type;
        this.userNick = userNick;
        this.subject = subject;
        this.teacherId = teacherId;
        this.teacherNick = teacherNick;
    }

    /**
     * Uses the pattern MM/dd, which in the usual date-pattern syntax gives a two-digit month and
     * day, so 5 March becomes 03/05; no year is kept, so dates a year apart format alike. The name
     * does not follow the getter convention, so JavaBeans introspection does not treat it as a
     * property.
     */
    public String formatCreateTime() {
        return DateFormatUtils.format(createTime, "MM/dd");
    }

    public int getActionCode() {
        return actionCode;
    }

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getFileId() {
        return fileId;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSender() {
        return sender;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherNick() {
        return teacherNick;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTeacherIcon(String teacherIcon) {
        this.teacherIcon = teacherIcon;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherNick(String teacherNick) {
        this.teacherNick = teacherNick;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
