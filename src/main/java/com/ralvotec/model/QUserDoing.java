/*
 * Serializable status-update bean extending QBaseUserInfoModel, with Bean Validation constraints
 * on the uid and friendflag fields. Those constraints take effect only when a validator is run on
 * the bean, since the setters accept any value. The other fields are an id, a username, and the
 * message, time and source as Strings, plus an ip and two counters.
 */
package com.ralvotec.model;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

public class QUserDoing extends QBaseUserInfoModel implements Serializable {

    private static final long serialVersionUID = -2197643709626921036L;

    private long doid;

    @NotNull(message = "{userid.not.null}")
    private String uid;

    @NotNull(message = "{friendflag.not.null}")
    private int friendflag;

    private String username;

    private String message;

    /**
     * Kept as a String, so the class does no date parsing or ordering.
     */
    private String doingtime;

    private String froms;

    private String ip;

    private int replynum;

    private int goodnum;

    public long getDoid() {
	return doid;
    }

    public String getDoingtime() {
	return doingtime;
    }

    public int getFriendflag() {
	return friendflag;
    }

    public String getFroms() {
	return froms;
    }

    public int getGoodnum() {
	return goodnum;
    }

    public String getIp() {
	return ip;
    }

    public String getMessage() {
	return message;
    }

    public int getReplynum() {
	return replynum;
    }

    public String getUid() {
	return uid;
    }

    public String getUsername() {
	return username;
    }

    public void setDoid(long doid) {
	this.doid = doid;
    }

    public void setDoingtime(String doingtime) {
	this.doingtime = doingtime;
    }

    public void setFriendflag(int friendflag) {
	this.friendflag = friendflag;
    }

    public void setFroms(String froms) {
	this.froms = froms;
    }

    public void setGoodnum(int goodnum) {
	this.goodnum = goodnum;
    }

    public void setIp(String ip) {
	this.ip = ip;
    }

    public void setMessage(String message) {
	this.message = message;
    }

    public void setReplynum(int replynum) {
	this.replynum = replynum;
    }

    public void setUid(String uid) {
	this.uid = uid;
    }

    public void setUsername(String username) {
	this.username = username;
    }

}
