/*
 * Holds one score record: class id, course name, user id and name, a title, the score as a float,
 * a status and audit times. setScores rounds the value to one decimal place before storing it.
 * createTimeStr renders the creation time as "yyyy/MM/dd". A main method runs the same rounding on
 * a fixed number and prints the result.
 */
package com.bravatia.ralvotec.base.domain;

import com.bravatia.ralvotec.base.utils.DateFormatUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Score implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A standalone entry point that only prints. It shows the rounding used by setScores:
     * 11.3333333333 at scale 1 with HALF_UP gives 11.3. BigDecimal(double) takes the exact binary
     * value of the double, not its decimal text.
     */
    public static void main(final String args[]) {
        final BigDecimal b = new BigDecimal(11.3333333333);
        final float f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        System.out.println(f1);
    }

    /**
     * Not a constructor argument; it is set only through setUserName.
     */
    private String userName;

    private Integer scoreId;

    /** 班级Id */
    private String classId;

    /** 课程名称 */
    private String courseName;

    private String userId;

    /** 成绩标题 */
    private String scoreTitle;

    private float scores;

    private Date createTime;

    private int status;

    private Date lastUpdateTime;

    private String lastUpdateUser;

    public Score() {
    }

    /**
     * The score is assigned directly here, so it is not rounded as setScores rounds it. For
     * example, 88.46f stays 88.46 here but becomes 88.5 through setScores.
     */
    public Score(final Integer scoreId, final String classId, final String courseName, final String userId, final String scoreTitle, final float scores,
            final Date createTime, final int status, final Date lastUpdateTime, final String lastUpdateUser) {
        this.scoreId = scoreId;
        this.classId = classId;
        this.courseName = courseName;
        this.userId = userId;
        this.scoreTitle = scoreTitle;
        this.scores = scores;
        this.createTime = createTime;
        this.status = status;
        this.lastUpdateTime = lastUpdateTime;
        this.lastUpdateUser = lastUpdateUser;
    }

    /**
     * Formats createTime with the pattern year/month/day, for example "2020/03/05". What comes
     * back for a null createTime depends on DateFormatUtils.
     */
    public String createTimeStr() {
        return DateFormatUtils.format(createTime, "yyyy/MM/dd");
    }

    public String getClassId() {
        return this.classId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public String getLastUpdateUser() {
        return this.lastUpdateUser;
    }

    public Integer getScoreId() {
        return this.scoreId;
    }

    public String getScoreTitle() {
        return this.scoreTitle;
    }

    /**
     * Holds one decimal place if the value arrived through setScores; a value from the constructor
     * is returned unrounded.
     */
    public float getScores() {

        return this.scores;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setClassId(final String classId) {
        this.classId = classId;
    }

    public void setCourseName(final String courseName) {
        this.courseName = courseName;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setLastUpdateTime(final Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLastUpdateUser(final String lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    public void setScoreId(final Integer scoreId) {
        this.scoreId = scoreId;
    }

    public void setScoreTitle(final String scoreTitle) {
        this.scoreTitle = scoreTitle;
    }

    /**
     * The float is widened to a double and its exact binary value is rounded HALF_UP at scale 1.
     * Example: 88.46f is about 88.4599990845, which gives 88.5. But 2.35f is about 2.3499999046,
     * which gives 2.3, not 2.4. NaN or an infinity makes new BigDecimal throw
     * NumberFormatException, and the field is then left unchanged.
     */
    public void setScores(final float scores) {
        final BigDecimal b = new BigDecimal(scores);
        final float f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        this.scores = f1;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    /**
     * The scores shown here are the stored, possibly rounded, value.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
