/*
 * Records one timetable slot for a class: its course, week value, start and end times, status and
 * last editor. The ten-argument constructor sets its fields all at once, and the setters set them
 * one at a time. courseName is assigned only by its setter.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

/**
 * Fixed at 1, so serialized forms are matched by this number rather than by the class's shape.
 */
public class Curriculum implements Serializable {

    private static final long serialVersionUID = 1L;

    private String courseName;

    private int curriculumId;

    private String classId;

    private int courseId;

    private int week;

    private Date startTime;

    private Date endTime;

    private int status;

    private Date lastUpdateTime;

    private String lastUpdateUser;

    private String timeDesc;

    /**
     * Leaves the int fields at 0 and the object fields null until setters run, so a curriculumId
     * of 0 cannot be told apart from a real id of 0.
     */
    public Curriculum() {

    }

    /**
     * Sets every field except courseName, which stays null until setCourseName runs; the Date
     * arguments are stored by reference.
     */
    public Curriculum(int curriculumId, String classId, int courseId, int week, Date startTime,
        Date endTime, int status, Date lastUpdateTime, String lastUpdateUser, String timeDesc) {
        this.curriculumId = curriculumId;
        this.classId = classId;
        this.courseId = courseId;
        this.week = week;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.lastUpdateTime = lastUpdateTime;
        this.lastUpdateUser = lastUpdateUser;
        this.timeDesc = timeDesc;
    }

    public String getClassId() {
        return this.classId;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public int getCurriculumId() {
        return this.curriculumId;
    }

    public Date getEndTime() {
        return this.endTime;
    }

    public Date getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public String getLastUpdateUser() {
        return this.lastUpdateUser;
    }

    /**
     * startTime and endTime are never compared here, so nothing in this class keeps the start
     * before the end.
     */
    public Date getStartTime() {
        return this.startTime;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTimeDesc() {
        return this.timeDesc;
    }

    public int getWeek() {
        return this.week;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCurriculumId(int curriculumId) {
        this.curriculumId = curriculumId;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLastUpdateUser(String lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
