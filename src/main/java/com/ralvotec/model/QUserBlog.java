/*
 * Serializable blog post bean extending QBaseUserInfoModel. It holds ids, the owner uid, post
 * time, title, reply and visibility settings, counters and a state. It also holds two attached
 * parts: the QUserBlogField body record and a list of QUserTags. Accessors only store and return
 * fields, and toString is the one method that walks into the nested objects.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class QUserBlog extends QBaseUserInfoModel implements Serializable {

    private static final long serialVersionUID = -8191476877737189866L;

    // 正常
    public static final int BLOG_STATE_NORMAL = 1;
    // 草稿
    public static final int BLOG_STATE_DRAFT = 2;

    private long blogid;

    private String uid;

    private long classid;

    /**
     * A Date here, while QUserBlogField keeps its blogtime as a String, so copying the time
     * between the two needs a conversion.
     */
    private Date blogtime;

    private String title;

    private int attchflag;

    private String targeturl;

    private int canreply;

    private int friendflag;

    private String password;

    private int viewnum;

    private int sharenum;

    private int goodnum;

    private int replynum;

    /**
     * The constants above give 1 and 2 for this field, but the setter accepts any int and a new
     * instance reads 0, which matches neither.
     */
    private int state;

    /**
     * Null until setBlogField is called; the class does not check that its blogid matches this
     * post's blogid.
     */
    private QUserBlogField blogField;

    /**
     * Stores the caller's list reference as is, so later changes to that list show up in this post
     * and in toString.
     */
    private List<QUserTags> tags;

    public int getAttchflag() {
	return attchflag;
    }

    public QUserBlogField getBlogField() {
	return blogField;
    }

    public long getBlogid() {
	return blogid;
    }

    public Date getBlogtime() {
	return blogtime;
    }

    public int getCanreply() {
	return canreply;
    }

    public long getClassid() {
	return classid;
    }

    public int getFriendflag() {
	return friendflag;
    }

    public int getGoodnum() {
	return goodnum;
    }

    public String getPassword() {
	return password;
    }

    public int getReplynum() {
	return replynum;
    }

    public int getSharenum() {
	return sharenum;
    }

    public int getState() {
	return state;
    }

    public List<QUserTags> getTags() {
	return tags;
    }

    public String getTargeturl() {
	return targeturl;
    }

    public String getTitle() {
	return title;
    }

    public String getUid() {
	return uid;
    }

    public int getViewnum() {
	return viewnum;
    }

    public void setAttchflag(int attchflag) {
	this.attchflag = attchflag;
    }

    public void setBlogField(QUserBlogField blogField) {
	this.blogField = blogField;
    }

    public void setBlogid(long blogid) {
	this.blogid = blogid;
    }

    public void setBlogtime(Date blogtime) {
	this.blogtime = blogtime;
    }

    public void setCanreply(int canreply) {
	this.canreply = canreply;
    }

    public void setClassid(long classid) {
	this.classid = classid;
    }

    public void setFriendflag(int friendflag) {
	this.friendflag = friendflag;
    }

    public void setGoodnum(int goodnum) {
	this.goodnum = goodnum;
    }

    public void setPassword(String password) {
	this.password = password;
    }

    public void setReplynum(int replynum) {
	this.replynum = replynum;
    }

    public void setSharenum(int sharenum) {
	this.sharenum = sharenum;
    }

    public void setState(int state) {
	this.state = state;
    }

    public void setTags(List<QUserTags> tags) {
	this.tags = tags;
    }

    public void setTargeturl(String targeturl) {
	this.targeturl = targeturl;
    }

    public void setTitle(String title) {
	this.title = title;
    }

    public void setUid(String uid) {
	this.uid = uid;
    }

    public void setViewnum(int viewnum) {
	this.viewnum = viewnum;
    }

    @Override
    public String toString() {
	// Appends blogField and tags through their own toString, so the output includes the full
	// QUserBlogField dump with its content; unset parts print as null.
	return "QUserBlog [blogid=" + blogid + ", uid=" + uid + ", classid=" + classid + ", blogtime=" + blogtime + ", title=" + title
		+ ", attchflag=" + attchflag + ", targeturl=" + targeturl + ", canreply=" + canreply + ", friendflag=" + friendflag
		+ ", password=" + password + ", viewnum=" + viewnum + ", sharenum=" + sharenum + ", goodnum=" + goodnum + ", replynum="
		+ replynum + ", state=" + state + ", blogField=" + blogField + ", tags=" + tags + "]";
    }

}
