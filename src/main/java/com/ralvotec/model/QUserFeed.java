/*
 * Serializable feed entry bean extending QBaseUserInfoModel. It holds an app id, feed id, author,
 * icon, time, visibility flag, a target id with its type, two template-and-data String pairs, and
 * like and comment counts for the target. Every accessor stores or returns one field unchanged.
 * The class does not render the templates or fill in the counts itself.
 */
package com.ralvotec.model;

import java.io.Serializable;

public class QUserFeed extends QBaseUserInfoModel implements Serializable {

    private static final long serialVersionUID = -7387449457202985274L;

    /**
     * Same int type and name as QSysApp.appid; nothing here checks it against an app.
     */
    private int appid;

    private long feedid;

    private String uid;

    private String username;

    private String feedicon;

    /**
     * The time is a String here, not a Date.
     */
    private String feedtime;

    private int friendflag;

    /**
     * The underscored names carry into the bean property names (feed_template, feed_data,
     * body_template, body_data), so anything that maps by property name must use these exact
     * spellings.
     */
    private String feed_template;

    private String targetidtype;

    private long targetid;

    private String feed_data;

    private String body_template;

    private String body_data;

    /**
     * CamelCase unlike the other fields, so the property names are targetGoodNum and
     * targetCommentNum; both read 0 until set.
     */
    private int targetGoodNum;

    private int targetCommentNum;

    public int getAppid() {
	return appid;
    }

    public String getBody_data() {
	return body_data;
    }

    public String getBody_template() {
	return body_template;
    }

    public String getFeed_data() {
	return feed_data;
    }

    public String getFeed_template() {
	return feed_template;
    }

    public String getFeedicon() {
	return feedicon;
    }

    public long getFeedid() {
	return feedid;
    }

    public String getFeedtime() {
	return feedtime;
    }

    public int getFriendflag() {
	return friendflag;
    }

    public int getTargetCommentNum() {
	return targetCommentNum;
    }

    public int getTargetGoodNum() {
	return targetGoodNum;
    }

    public long getTargetid() {
	return targetid;
    }

    public String getTargetidtype() {
	return targetidtype;
    }

    public String getUid() {
	return uid;
    }

    public String getUsername() {
	return username;
    }

    public void setAppid(int appid) {
	this.appid = appid;
    }

    public void setBody_data(String body_data) {
	this.body_data = body_data;
    }

    public void setBody_template(String body_template) {
	this.body_template = body_template;
    }

    public void setFeed_data(String feed_data) {
	this.feed_data = feed_data;
    }

    public void setFeed_template(String feed_template) {
	this.feed_template = feed_template;
    }

    public void setFeedicon(String feedicon) {
	this.feedicon = feedicon;
    }

    public void setFeedid(long feedid) {
	this.feedid = feedid;
    }

    public void setFeedtime(String feedtime) {
	this.feedtime = feedtime;
    }

    public void setFriendflag(int friendflag) {
	this.friendflag = friendflag;
    }

    public void setTargetCommentNum(int targetCommentNum) {
	this.targetCommentNum = targetCommentNum;
    }

    public void setTargetGoodNum(int targetGoodNum) {
	this.targetGoodNum = targetGoodNum;
    }

    public void setTargetid(long targetid) {
	this.targetid = targetid;
    }

    public void setTargetidtype(String targetidtype) {
	this.targetidtype = targetidtype;
    }

    public void setUid(String uid) {
	this.uid = uid;
    }

    public void setUsername(String username) {
	this.username = username;
    }

}
