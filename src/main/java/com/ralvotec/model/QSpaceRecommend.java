/*
 * A Serializable bean for one recommended space. It holds recmdid, space id, type, name and icon,
 * the recommending user, displayindex, the int counters blognum, picnum, resnum and visitnum, and
 * a recmdtime Date. displayindex is a String, so sorting on it compares text: "10" sorts before
 * "9". Accessors are plain, and toString prints all twelve fields.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

/**
 * description:空间推荐
 */
public class QSpaceRecommend implements Serializable{

	/**
	 * Deserialization needs this fixed id to match the one in the stream.
	 */
	private static final long serialVersionUID = 4696789832288044490L;
	private long recmdid;
	private String spaceid;
	private String spacetype;
	private String recmduser;
	/**
	 * Held as text, so numeric ordering needs an explicit parse by the caller.
	 */
	private String displayindex;
	private String spacename;
	private String spaceicon;
	private int blognum;
	private int picnum;
	private int resnum;
	private int visitnum;
	private Date recmdtime;
	
	public int getBlognum() {
		return blognum;
	}
	public String getDisplayindex() {
		return displayindex;
	}
	public int getPicnum() {
		return picnum;
	}
	public long getRecmdid() {
		return recmdid;
	}
	public Date getRecmdtime() {
		return recmdtime;
	}
	public String getRecmduser() {
		return recmduser;
	}
	public int getResnum() {
		return resnum;
	}
	public String getSpaceicon() {
		return spaceicon;
	}
	public String getSpaceid() {
		return spaceid;
	}
	public String getSpacename() {
		return spacename;
	}
	public String getSpacetype() {
		return spacetype;
	}
	public int getVisitnum() {
		return visitnum;
	}
	public void setBlognum(int blognum) {
		this.blognum = blognum;
	}
	public void setDisplayindex(String displayindex) {
		this.displayindex = displayindex;
	}
	public void setPicnum(int picnum) {
		this.picnum = picnum;
	}
	public void setRecmdid(long recmdid) {
		this.recmdid = recmdid;
	}
	/**
	 * Keeps the caller's Date object rather than a copy made here.
	 */
	public void setRecmdtime(Date recmdtime) {
		this.recmdtime = recmdtime;
	}
	public void setRecmduser(String recmduser) {
		this.recmduser = recmduser;
	}
	public void setResnum(int resnum) {
		this.resnum = resnum;
	}
	public void setSpaceicon(String spaceicon) {
		this.spaceicon = spaceicon;
	}
	public void setSpaceid(String spaceid) {
		this.spaceid = spaceid;
	}
	public void setSpacename(String spacename) {
		this.spacename = spacename;
	}
	public void setSpacetype(String spacetype) {
		this.spacetype = spacetype;
	}
	public void setVisitnum(int visitnum) {
		this.visitnum = visitnum;
	}
	
	@Override
	public String toString() {
		return "QSpaceRecommend [recmdid=" + recmdid + ", spaceid=" + spaceid
				+ ", spacetype=" + spacetype + ", recmduser=" + recmduser
				+ ", displayindex=" + displayindex + ", spacename=" + spacename
				+ ", spaceicon=" + spaceicon + ", blognum=" + blognum
				+ ", picnum=" + picnum + ", resnum=" + resnum + ", visitnum="
				+ visitnum + ", recmdtime=" + recmdtime + "]";
	}
	
}
