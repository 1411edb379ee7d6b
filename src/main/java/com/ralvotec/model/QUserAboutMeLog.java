/*
 * Serializable bean for one log entry that ties a user uid to an action-type string, a feed id and
 * the time of the action; it has only accessors and a toString that lists all five fields.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

public class QUserAboutMeLog implements Serializable {

    private static final long serialVersionUID = 638551107602722174L;

    private long logid;

    private String uid;

    private String dotype;

    private long feedid;

    /**
     * The getter and setter pass the same Date object, so mutating a returned Date changes this
     * entry's stored time.
     */
    private Date dotime;

    public Date getDotime() {
	return dotime;
    }

    public String getDotype() {
	return dotype;
    }

    public long getFeedid() {
	return feedid;
    }

    public long getLogid() {
	return logid;
    }

    public String getUid() {
	return uid;
    }

    public void setDotime(Date dotime) {
	this.dotime = dotime;
    }

    public void setDotype(String dotype) {
	this.dotype = dotype;
    }

    public void setFeedid(long feedid) {
	this.feedid = feedid;
    }

    public void setLogid(long logid) {
	this.logid = logid;
    }

    public void setUid(String uid) {
	this.uid = uid;
    }

    @Override
    public String toString() {
	return "QUserAboutMeLog [logid=" + logid + ", uid=" + uid + ", dotype=" + dotype + ", feedid=" + feedid + ", dotime=" + dotime + "]";
    }

}
