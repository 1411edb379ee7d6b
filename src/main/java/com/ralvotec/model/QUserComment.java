/*
 * Serializable comment bean extending QBaseUserInfoModel. It holds a comment id, a target id with
 * a String target type, a feed id, an int message type, the author uid, ip, message text and a
 * Date. It defines no toString and no checks, and each accessor just reads or writes one field.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

public class QUserComment extends QBaseUserInfoModel implements Serializable {

    private static final long serialVersionUID = -3097530186294150887L;

    private long commentid;

    private long targetid;

    private long feedid;

    private int msgtype;

    /**
     * The target kind is a String while msgtype is an int; neither is checked against any list of
     * values.
     */
    private String targettype;

    private String uid;

    private String ip;

    private String message;

    /**
     * The getter and setter pass the caller's Date object itself, so changing it after set alters
     * this comment's date.
     */
    private Date commentdate;

    public Date getCommentdate() {
	return commentdate;
    }

    public long getCommentid() {
	return commentid;
    }

    public long getFeedid() {
	return feedid;
    }

    public String getIp() {
	return ip;
    }

    public String getMessage() {
	return message;
    }

    public int getMsgtype() {
	return msgtype;
    }

    public long getTargetid() {
	return targetid;
    }

    public String getTargettype() {
	return targettype;
    }

    public String getUid() {
	return uid;
    }

    public void setCommentdate(Date commentdate) {
	this.commentdate = commentdate;
    }

    public void setCommentid(long commentid) {
	this.commentid = commentid;
    }

    public void setFeedid(long feedid) {
	this.feedid = feedid;
    }

    public void setIp(String ip) {
	this.ip = ip;
    }

    public void setMessage(String message) {
	this.message = message;
    }

    public void setMsgtype(int msgtype) {
	this.msgtype = msgtype;
    }

    public void setTargetid(long targetid) {
	this.targetid = targetid;
    }

    public void setTargettype(String targettype) {
	this.targettype = targettype;
    }

    public void setUid(String uid) {
	this.uid = uid;
    }

}
