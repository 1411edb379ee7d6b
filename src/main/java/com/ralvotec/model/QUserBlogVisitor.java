/*
 * Serializable record of one visit: a visit id, the visited blog id, the visitor's uid as vuid and
 * a Date visit time, with accessors and a toString of all four fields.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

public class QUserBlogVisitor implements Serializable {

    private static final long serialVersionUID = -6858307612713275793L;

    private long visitid;

    private long blogid;

    private String vuid;

    /**
     * The getter and setter share the same Date instance with the caller rather than copying it.
     */
    private Date visittime;

    public long getBlogid() {
	return blogid;
    }

    public long getVisitid() {
	return visitid;
    }

    public Date getVisittime() {
	return visittime;
    }

    public String getVuid() {
	return vuid;
    }

    public void setBlogid(long blogid) {
	this.blogid = blogid;
    }

    public void setVisitid(long visitid) {
	this.visitid = visitid;
    }

    public void setVisittime(Date visittime) {
	this.visittime = visittime;
    }

    public void setVuid(String vuid) {
	this.vuid = vuid;
    }

    @Override
    public String toString() {
	return "QUserBlogVisitor [visitid=" + visitid + ", blogid=" + blogid + ", vuid=" + vuid + ", visittime=" + visittime + "]";
    }

}
