package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户标签表：
 */
public class QUserTags implements Serializable{

	private static final long serialVersionUID = 2617428161448166023L;

	
	private long tagid;//'BIGINT(15) NOT NULL AUTO_INCREMENT 标签id',
	private String tagname;//'VARCHAR(64) NOT NULL 标签名字',
	private String uid;//'VARCHAR(64) NOT NULL 用户id',
	private Date tagtime; //'DATETIME NOT NULL 创建标签的时间',
	/**
	 * refnum counts uses and is 0 on a new object, unlike QUserSpaceClass.refnum, which starts at
	 * -1.
	 */
	private int refnum;//'INT(10) NOT NULL 引用标签的次数',
	/**
	 * locks is 1 for a locked tag and 0 for an unlocked one. The int default 0 means unlocked.
	 */
	private int locks;//'INT(1) NOT NULL 该标签是否被锁定, 1 锁定 0 未锁定'
	public int getLocks() {
		return locks;
	}
	public int getRefnum() {
		return refnum;
	}
	public long getTagid() {
		return tagid;
	}
	public String getTagname() {
		return tagname;
	}

	public Date getTagtime() {
		return tagtime;
	}
	public String getUid() {
		return uid;
	}
	public void setLocks(int locks) {
		this.locks = locks;
	}
	public void setRefnum(int refnum) {
		this.refnum = refnum;
	}
	public void setTagid(long tagid) {
		this.tagid = tagid;
	}
	public void setTagname(String tagname) {
		this.tagname = tagname;
	}

	public void setTagtime(Date tagTime) {
		this.tagtime = tagTime;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * Reads this class's own fields, so for a QUserShareTags it prints the parent's tagid and
	 * tagtime, not the subclass's.
	 */
	@Override
	public String toString() {
		return "QUserTags [tagid=" + tagid + ", tagname=" + tagname + ", uid="
				+ uid + ", tagtime=" + tagtime + ", refnum=" + refnum
				+ ", locks=" + locks + "]";
	}

	
}
