/*
 * A Serializable bean for one stored resource. It holds a long resid, class and user ids, name,
 * URL, type and extension, int size and downloadnum, an IP string and an add_time Date. The
 * setters accept any value, so zero or negative ids and counts pass through unchecked. toString
 * renders all eleven fields in declaration order.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

/**
 * description:班级储藏室
 */
public class QClassStoreRes implements Serializable{

	/**
	 * A fixed version id; streams written under a different id fail to deserialize into this
	 * class.
	 */
	private static final long serialVersionUID = 5027522251765493213L;
	private long resid;
	private String classid;
	private String uid;
	private String resname;
	private String resurl;
	private String restype;
	private String extname;
	/**
	 * size is an int, so it cannot hold values above 2147483647.
	 */
	private int size;
	private int downloadnum;
	private String ip;
	private Date add_time;
	
	public Date getAdd_time() {
		return add_time;
	}
	public String getClassid() {
		return classid;
	}
	public int getDownloadnum() {
		return downloadnum;
	}
	public String getExtname() {
		return extname;
	}
	public String getIp() {
		return ip;
	}
	public long getResid() {
		return resid;
	}
	public String getResname() {
		return resname;
	}
	public String getRestype() {
		return restype;
	}
	public String getResurl() {
		return resurl;
	}
	public int getSize() {
		return size;
	}
	public String getUid() {
		return uid;
	}
	/**
	 * Stores the given Date object itself, so later changes to that Date show up here.
	 */
	public void setAdd_time(Date add_time) {
		this.add_time = add_time;
	}
	public void setClassid(String classid) {
		this.classid = classid;
	}
	public void setDownloadnum(int downloadnum) {
		this.downloadnum = downloadnum;
	}
	public void setExtname(String extname) {
		this.extname = extname;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setResid(long resid) {
		this.resid = resid;
	}
	public void setResname(String resname) {
		this.resname = resname;
	}
	public void setRestype(String restype) {
		this.restype = restype;
	}
	public void setResurl(String resurl) {
		this.resurl = resurl;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	@Override
	public String toString() {
		return "QClassStoreRes [resid=" + resid + ", classid=" + classid
				+ ", uid=" + uid + ", resname=" + resname + ", resurl="
				+ resurl + ", restype=" + restype + ", extname=" + extname
				+ ", size=" + size + ", downloadnum=" + downloadnum + ", ip="
				+ ip + ", add_time=" + add_time + "]";
	}
	
}
