/*
 * A Serializable bean for a class space record. It holds ids, name and domain, an int visitnum,
 * two Dates, theme, picture URL and three free-text fields. Each field has a plain getter and
 * setter with no checks. Date setters keep the caller's object, so later changes to that Date also
 * change this record. toString lists every field in declaration order.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

/**
 * description:班级空间
 */
public class QClassSpace implements Serializable{

	/**
	 * The serialized form is tied to this fixed id, so changing it makes streams written with the
	 * old id fail to deserialize.
	 */
	private static final long serialVersionUID = 7521639862631090419L;
	private String classid;
	private String spacename;
	private String domain;
	private int visitnum;
	private Date dateline;
	private Date updatetime;
	private String theme;
	private String picurl;
	private String goal;
	private String maxim;
	private String teacherword;
	
	public String getClassid() {
		return classid;
	}
	public Date getDateline() {
		return dateline;
	}
	public String getDomain() {
		return domain;
	}
	public String getGoal() {
		return goal;
	}
	public String getMaxim() {
		return maxim;
	}
	public String getPicurl() {
		return picurl;
	}
	public String getSpacename() {
		return spacename;
	}
	public String getTeacherword() {
		return teacherword;
	}
	public String getTheme() {
		return theme;
	}
	public Date getUpdatetime() {
		return updatetime;
	}
	public int getVisitnum() {
		return visitnum;
	}
	public void setClassid(String classid) {
		this.classid = classid;
	}
	public void setDateline(Date dateline) {
		this.dateline = dateline;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public void setGoal(String goal) {
		this.goal = goal;
	}
	public void setMaxim(String maxim) {
		this.maxim = maxim;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public void setSpacename(String spacename) {
		this.spacename = spacename;
	}
	public void setTeacherword(String teacherword) {
		this.teacherword = teacherword;
	}
	public void setTheme(String theme) {
		this.theme = theme;
	}
	public void setUpdatetime(Date updatetime) {
		this.updatetime = updatetime;
	}
	public void setVisitnum(int visitnum) {
		this.visitnum = visitnum;
	}
	
	/**
	 * String concatenation prints null fields as "null" instead of throwing, so a half-filled
	 * record can still be logged.
	 */
	@Override
	public String toString() {
		return "QClassSpace [classid=" + classid + ", spacename=" + spacename
				+ ", domain=" + domain + ", visitnum=" + visitnum
				+ ", dateline=" + dateline + ", updatetime=" + updatetime
				+ ", theme=" + theme + ", picurl=" + picurl + ", goal=" + goal
				+ ", maxim=" + maxim + ", teacherword=" + teacherword + "]";
	}
	
}
