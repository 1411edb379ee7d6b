/*
 * Holds one attendance record given by a teacher for a user, as a serializable bean with action
 * id, user and teacher ids, teacher name, nicknames, subject, evaluation text, attendance type and
 * message id. It can be built empty or through the eleven-argument constructor. No method
 * validates or derives values, and toString prints all fields by reflection.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Attendance implements Serializable {

    /**
     * Set explicitly, so serialization checks this value rather than a computed hash; changing it
     * makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer attendanceId;

    /**
     * 行为主键
     */
    private Integer actionId;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 老师ID
     */
    private String teacherId;

    /**
     * 老师名
     */
    private String teacherName;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 评价内容
     */
    private String customEvaluation;

    /**
     * 科目
     */
    private String subject;

    /**
     * 学生昵称
     */
    private String studentNick;

    /**
     * 老师昵称
     */
    private String teacherNick;

    /**
     * 考勤类型
     */
    private Integer attendanceType;

    private String messageId;

    /**
     * 默认构造器
     */
    public Attendance() {
        super();
    }

    /**
     * Stores each argument as given, including nulls. attendanceType is a boxed Integer here, so a
     * null type is kept rather than rejected.
     */
    public Attendance(Integer actionId, String userId, String teacherId,
            String teacherName, Date createTime, String customEvaluation,
            String subject, String studentNick, String teacherNick,
            Integer attendanceType, String messageId) {
        super();
        this.actionId = actionId;
        this.userId = userId;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        // Keeps the caller's Date object, so later changes to that Date show through this
        // instance.
        this.createTime = createTime;
        this.customEvaluation = customEvaluation;
        this.subject = subject;
        this.studentNick = studentNick;
        this.teacherNick = teacherNick;
        this.attendanceType = attendanceType;
        this.messageId = messageId;
    }

    public Integer getActionId() {
        return actionId;
    }

    /**
     * Null for a record built by either constructor until setAttendanceId supplies a value,
     * because neither constructor assigns it.
     */
    public Integer getAttendanceId() {
        return attendanceId;
    }

    /**
     * Can return null when no type was set, since the field is an Integer; unbox only after a null
     * check.
     */
    public Integer getAttendanceType() {
        return attendanceType;
    }

    /**
     * Returns the stored Date itself, not a copy, so mutating it changes this record.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public String getCustomEvaluation() {
        return customEvaluation;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getStudentNick() {
        return studentNick;
    }

    public String getSubject() {
        return subject;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherNick() {
        return teacherNick;
    }

    public String getUserId() {
        return userId;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public void setAttendanceId(Integer attendanceId) {
        this.attendanceId = attendanceId;
    }

    public void setAttendanceType(Integer attendanceType) {
        this.attendanceType = attendanceType;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCustomEvaluation(String customEvaluation) {
        this.customEvaluation = customEvaluation;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setStudentNick(String studentNick) {
        this.studentNick = studentNick;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherNick(String teacherNick) {
        this.teacherNick = teacherNick;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Uses reflection, so the output carries the free-text customEvaluation in full along with
        // every other field.
        return ReflectionToStringBuilder.toString(this);
    }

}
