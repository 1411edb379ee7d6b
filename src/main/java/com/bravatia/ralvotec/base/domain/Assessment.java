/*
 * Holds one assessment made by a teacher about a user, as a serializable bean linking an action
 * id, user and teacher ids, teacher name, nicknames, subject, evaluation text, assessment type and
 * message id. Values are built either empty or through the eleven-argument constructor, and
 * changed only through setters. toString prints all fields by reflection.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Assessment implements Serializable {

    /**
     * Set explicitly, so serialization checks this value rather than a computed hash; changing it
     * makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Integer assessmentId;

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
     * 评价类型
     */
    private int assessmentType;

    private String messageId;

    /**
     * 默认构造器
     */
    public Assessment() {
        super();
    }

    /**
     * assessmentType arrives as an Integer but is stored in an int field, so passing null throws
     * NullPointerException during unboxing. Every other null argument is stored as given, and
     * assessmentId is not among the parameters, so it stays null.
     */
    public Assessment(Integer actionId, String userId, String teacherId,
            String teacherName, Date createTime, String customEvaluation,
            String subject, String studentNick, String teacherNick,
            Integer assessmentType, String messageId) {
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
        this.assessmentType = assessmentType;
        this.messageId = messageId;
    }

    public Integer getActionId() {
        return actionId;
    }

    public Integer getAssessmentId() {
        return assessmentId;
    }

    /**
     * Boxes the int field, so this never returns null; a default-constructed instance reports 0.
     */
    public Integer getAssessmentType() {
        return assessmentType;
    }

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

    public void setAssessmentId(Integer assessmentId) {
        this.assessmentId = assessmentId;
    }

    /**
     * Unboxes into the int field, so setAssessmentType(null) throws NullPointerException instead
     * of clearing the type.
     */
    public void setAssessmentType(Integer assessmentType) {
        this.assessmentType = assessmentType;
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
