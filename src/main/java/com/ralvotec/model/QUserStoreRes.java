package com.ralvotec.model;

import java.io.Serializable;

/**
 * 用户云端资源：
 */
public class QUserStoreRes implements Serializable {
	private static final long serialVersionUID = -6316977120812171517L;

	private long resid;//'BIGINT(15) NOT NULL 资源id',
	private String uid;//'VARCHAR(64) NOT NULL 用户id',
	private String resname;//'VARCHAR(256) NOT NULL 资源名称',
	/**
	 * resurl is nullable, unlike resname, so a resource may have no link.
	 */
	private String resurl;//'VARCHAR(512) NULL 资源链接',
	private long targetid;//'BIGINT(15) NOT NULL 目标id',
	/**
	 * targetidtype tells what targetid points to: "1" a share, "2" a journal. Both codes are held
	 * as strings.
	 */
	private String targetidtype;//'VARCHAR(64) NOT NULL 目标id类型 1 分享 2 日记 ',
	/**
	 * size is int, so a value above 2147483647 cannot be held.
	 */
	private int size;//'INT（10）NOT NULL 资源大小',
	private String extname;//'VARCHAR（10） NULL 扩展名',
	private String restype;//'VARCHAR（32） NOT NULL 资源类型',
	/**
	 * Text although the column is DATETIME, so formatting happens outside this class.
	 */
	private String add_time;//'DATETIME NOT NULL 添加时间',
	private String ip;//'VARCHAR（64） NOT NULL ip'
	public String getAdd_time() {
		return add_time;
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
	public long getTargetid() {
		return targetid;
	}
	public String getTargetidtype() {
		return targetidtype;
	}
	public String getUid() {
		return uid;
	}
	public void setAdd_time(String addTime) {
		this.add_time = addTime;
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
	public void setTargetid(long targetid) {
		this.targetid = targetid;
	}
	public void setTargetidtype(String targetidtype) {
		this.targetidtype = targetidtype;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	

}
