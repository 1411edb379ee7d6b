/*
 * Serializable bean for a blog body record, extending QBaseUserInfoModel, with a blog id, uid, ip,
 * content text and a blogtime String; QUserBlog holds one as its blogField. It has only accessors
 * and a toString that lists all five fields.
 */
package com.ralvotec.model;

import java.io.Serializable;

public class QUserBlogField extends QBaseUserInfoModel implements Serializable {

    private static final long serialVersionUID = -5164276365396815476L;

    private long blogid;

    private String uid;

    private String ip;

    private String content;

    private String blogtime;

    public long getBlogid() {
	return blogid;
    }

    public String getBlogtime() {
	return blogtime;
    }

    public String getContent() {
	return content;
    }

    public String getIp() {
	return ip;
    }

    public String getUid() {
	return uid;
    }

    public void setBlogid(long blogid) {
	this.blogid = blogid;
    }

    public void setBlogtime(String blogtime) {
	this.blogtime = blogtime;
    }

    public void setContent(String content) {
	this.content = content;
    }

    public void setIp(String ip) {
	this.ip = ip;
    }

    public void setUid(String uid) {
	this.uid = uid;
    }

    @Override
    public String toString() {
	// The whole content string goes into the output, so long posts produce long log lines.
	return "QUserBlogField [blogid=" + blogid + ", uid=" + uid + ", ip=" + ip + ", content=" + content + ", blogtime=" + blogtime + "]";
    }

}
