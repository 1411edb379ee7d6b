/*
 * Holds one published event for a class: title, content, publisher, publish and update times, and
 * status. The eight-argument constructor fills every field except schoolId, which only setSchoolId
 * assigns.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Event implements Serializable {

    private static final long serialVersionUID = 1L;

    private String schoolId;

    /**
     * A long, unlike the int ids in Curriculum and GroupContact, so values above Integer.MAX_VALUE
     * fit; 0 is the unset default.
     */
    private long eventId;

    private String classId;

    private String eventTitle;

    private Date publishTime;

    private String eventContent;

    private String publishUser;

    private Date lastUpdateTime;

    /**
     * A primitive int, so a status that was never set reads as 0.
     */
    private int status;

    public Event() {
    }

    /**
     * The Date arguments are kept by reference, so a caller that reuses a Date object shares it
     * with this event.
     */
    public Event(long eventId, String classId, String eventTitle, Date publishTime,
                 String eventContent, String publishUser, Date lastUpdateTime, int status) {
        this.eventId = eventId;
        this.classId = classId;
        this.eventTitle = eventTitle;
        this.publishTime = publishTime;
        this.eventContent = eventContent;
        this.publishUser = publishUser;
        this.lastUpdateTime = lastUpdateTime;
        this.status = status;
    }

    public String getClassId() {
        return classId;
    }

    public String getEventContent() {
        return eventContent;
    }

    public long getEventId() {
        return eventId;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public Date getPublishTime() {
        return publishTime;
    }

    public String getPublishUser() {
        return publishUser;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public int getStatus() {
        return status;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // After construction alone, schoolId still appears in the output, printed as <null> in the
        // default style.
        return ReflectionToStringBuilder.toString(this);
    }

}
