/*
 * Holds one score record for a class: identifiers, title, type and status codes, creation and
 * last-update times, and its list of ScoreDetail entries. Fields are filled either all at once by
 * the eight-argument constructor or one by one through setters after the no-argument constructor,
 * which leaves every field null. createTimeStr is the only method that derives a value, and it
 * formats createTime for display. toString lists the fields by reflection.
 */
package com.bravatia.ralvotec.base.domain;

import com.bravatia.ralvotec.base.utils.DateFormatUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Scores implements Serializable {

    private static final long serialVersionUID = 2475336527348650702L;

    private Integer scoreId;
    private String classId;
    private String title;
    private Date createTime;
    private Date lastUpdateTime;
    private Integer scoreType;
    private Integer status;

    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * a change made through either one shows up in this object.
     */
    private List<ScoreDetail> scoreDetails;

    public Scores() {
    }

    public Scores(Integer scoreId, String classId, String title,
                  Date createTime, Date lastUpdateTime, Integer scoreType,
                  Integer status, List<ScoreDetail> scoreDetails) {
        this.scoreId = scoreId;
        this.classId = classId;
        this.title = title;
        this.createTime = createTime;
        this.lastUpdateTime = lastUpdateTime;
        this.scoreType = scoreType;
        this.status = status;
        this.scoreDetails = scoreDetails;
    }

    /**
     * Its name does not start with get, so JavaBean-based tools do not treat it as a property. It
     * passes createTime and the pattern yyyy/MM/dd (four-digit year, then two-digit month and day,
     * separated by slashes) to DateFormatUtils.
     */
    public String createTimeStr(){
        return DateFormatUtils.format(createTime, "yyyy/MM/dd");
    }

    public String getClassId() {
        return classId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public List<ScoreDetail> getScoreDetails() {
        return scoreDetails;
    }

    public Integer getScoreId() {
        return scoreId;
    }

    public Integer getScoreType() {
        return scoreType;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setScoreDetails(List<ScoreDetail> scoreDetails) {
        this.scoreDetails = scoreDetails;
    }

    public void setScoreId(Integer scoreId) {
        this.scoreId = scoreId;
    }

    public void setScoreType(Integer scoreType) {
        this.scoreType = scoreType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString(){
        // Prints every non-static, non-transient field found by reflection, including
        // scoreDetails, whose elements print through their own toString.
        return ReflectionToStringBuilder.toString(this);
    }
}
