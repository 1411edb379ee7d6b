/*
 * Tag link for a blog that extends QUserTags, adds a blog id and overrides the tag id and tag time
 * accessors to use fields declared here.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

public class QUserBlogTags extends QUserTags implements Serializable {

    private static final long serialVersionUID = 1544931102011197726L;

    private long blogid;

    /**
     * Through the overrides, any call to getTagid or setTagid on this object, even through a
     * QUserTags reference, uses this field.
     */
    private long tagid;

    private Date tagtime;

    public long getBlogid() {
	return blogid;
    }

    @Override
    public long getTagid() {
	return tagid;
    }

    @Override
    public Date getTagtime() {
	return tagtime;
    }

    public void setBlogid(long blogid) {
	this.blogid = blogid;
    }

    @Override
    public void setTagid(long tagid) {
	this.tagid = tagid;
    }

    @Override
    public void setTagtime(Date tagtime) {
	this.tagtime = tagtime;
    }

}
