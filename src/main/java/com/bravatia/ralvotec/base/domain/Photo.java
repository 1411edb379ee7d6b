/*
 * Holds one photo record: an int id, a description, a URL, a status string, the creation time and
 * the owning user id. It is filled either through the all-argument constructor or through the
 * setters. toString lists every field by reflection.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Photo implements Serializable {
    /**
     * The id is fixed by hand, so adding or removing fields does not change it; serialized data is
     * judged compatible on this constant alone.
     */
    private static final long serialVersionUID = 1L;
    private int photoId;
    private String photoDesc;
    private String photoURL;
    private String status;
    /** 照片的创建时间 */
    private Date createTime;
    /** 用户Id */
    private String userId;

    public Photo() {

    }

    /**
     * Each argument goes to its same-named field with no checks, so null strings and a null date
     * are stored as given.
     */
    public Photo(final int photoId, final String photoDesc, final String photoURL, final String status, final Date createTime, final String userId) {
        this.photoId = photoId;
        this.photoDesc = photoDesc;
        this.photoURL = photoURL;
        this.status = status;
        this.createTime = createTime;
        this.userId = userId;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public String getPhotoDesc() {
        return this.photoDesc;
    }

    public int getPhotoId() {
        return this.photoId;
    }

    public String getPhotoURL() {
        return this.photoURL;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setPhotoDesc(final String photoDesc) {
        this.photoDesc = photoDesc;
    }

    public void setPhotoId(final int photoId) {
        this.photoId = photoId;
    }

    public void setPhotoURL(final String photoURL) {
        this.photoURL = photoURL;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Fields are read by reflection, so a field added later appears here without any change to
        // this method.
        return ReflectionToStringBuilder.toString(this);
    }
}
