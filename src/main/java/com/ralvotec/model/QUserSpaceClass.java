/*
 * Holds one named category owned by a user, with its creation time and a type code stored as a
 * String. refnum is not stored in the table; it carries a reference count filled in from outside,
 * and toString prints it next to the stored columns.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户空间分类：
 */
public class QUserSpaceClass implements Serializable {
	private static final long serialVersionUID = -3971508602616136661L;

	private long classid;//'BIGINT(15) NOT NULL 分类id',
	private String classname;//'VARCHAR(64) NOT NULL 分类名称',
	private String uid;//'VARCHAR(64) NOT NULL 用户id',
	private Date classtime;//'DATETIME NOT NULL 创建分类的时间',
	/**
	 * The type is a String code such as 1 for images or 4 for video, not an int.
	 */
	private String classtype;//'VARCHAR(32) NOT NULL 分类类型 1 图片 2 文档 3 音乐 4 视频',
	/**
	 * Starts at -1 rather than 0, so a new object reads -1 until setRefnum is called, and a value
	 * of 0 only appears when it is set explicitly.
	 */
	private int refnum=-1;//非数据库字段，表示引用量
	
	
	public long getClassid() {
		return classid;
	}

	public String getClassname() {
		return classname;
	}

	public Date getClasstime() {
		return classtime;
	}

	public String getClasstype() {
		return classtype;
	}

	public int getRefnum() {
		return refnum;
	}

	public String getUid() {
		return uid;
	}

	public void setClassid(long classid) {
		this.classid = classid;
	}

	public void setClassname(String className) {
		this.classname = className;
	}

	public void setClasstime(Date classTime) {
		this.classtime = classTime;
	}

	public void setClasstype(String classType) {
		this.classtype = classType;
	}

	public void setRefnum(int refnum) {
		this.refnum = refnum;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		// refnum is printed as well, so an unset count shows as -1.
		return "QUserSpaceClass [classid=" + classid + ", classname="
				+ classname + ", uid=" + uid + ", classtime=" + classtime
				+ ", classtype=" + classtype + ", refnum=" + refnum + "]";
	}

	
}
