/*
 * Holds the descriptive and status data of one school class as a serializable bean, with one
 * getter and setter per field and no logic beyond a reflective toString. Numeric attributes are
 * Integer, so null marks an absent value as distinct from 0, and the times are java.util.Date.
 * classUserType is a String here, while ClassUser keeps its class user type as an Integer, so
 * moving the value between the two needs a conversion.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

/**
 * The fixed serialVersionUID keeps streams written by compatible versions of the class readable;
 * changing the number makes older serialized instances fail to load.
 */
public class ClassInfo implements Serializable {

    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 9037224953766758517L;

    // 班级代码
    private String classCode;

    // 班级描述
    private String classDesc;

    // 班级 ID
    private String classId;

    // 班级名称
    private String className;

    // 班级类型
    private String classType;

    // 用户类型
    private String classUserType;

    // 年级
    private Integer grade;

    // 毕业
    private Integer graduate;

    // 语言
    private Integer language;

    // 最后更新用户：用户昵称
    private String lastModifyUserNick;

    // 最后更新时间
    private Date lastUpdateTime;

    // 班级 LOGO
    private String logo;

    // 班级格言
    private String motto;

    // 推荐
    private String recommend;

    // 注册时间
    private Date registTime;

    // 学校 ID
    private String schoolId;

    // 学校名称
    private String schoolName;

    // 班级状态
    private Integer status;

    // 学生班级人数
    private Integer studentNum;

    public String getClassCode() {
        return this.classCode;
    }

    public String getClassDesc() {
        return this.classDesc;
    }

    public String getClassId() {
        return this.classId;
    }

    public String getClassName() {
        return this.className;
    }

    public String getClassType() {
        return this.classType;
    }

    public String getClassUserType() {
        return this.classUserType;
    }

    public Integer getGrade() {
        return this.grade;
    }

    public Integer getGraduate() {
        return this.graduate;
    }

    public Integer getLanguage() {
        return this.language;
    }

    public String getLastModifyUserNick() {
        return this.lastModifyUserNick;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this instance's
     * update time.
     */
    public Date getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getMotto() {
        return this.motto;
    }

    public String getRecommend() {
        return this.recommend;
    }

    public Date getRegistTime() {
        return this.registTime;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getStudentNum() {
        return this.studentNum;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public void setClassDesc(String classDesc) {
        this.classDesc = classDesc;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setClassUserType(String classUserType) {
        this.classUserType = classUserType;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setGraduate(Integer graduate) {
        this.graduate = graduate;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

    public void setLastModifyUserNick(String lastModifyUserNick) {
        this.lastModifyUserNick = lastModifyUserNick;
    }

    /**
     * Keeps the caller's Date reference, so any later change the caller makes to that object shows
     * through getLastUpdateTime.
     */
    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setRegistTime(Date registTime) {
        this.registTime = registTime;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Not counted from any member list: it is whatever value was last set, and null until a value
     * is set.
     */
    public void setStudentNum(Integer studentNum) {
        this.studentNum = studentNum;
    }

    @Override
    public String toString() {
        // ReflectionToStringBuilder's default output lists every instance field, nulls included,
        // and skips static fields such as serialVersionUID.
        return ReflectionToStringBuilder.toString(this);
    }

}
