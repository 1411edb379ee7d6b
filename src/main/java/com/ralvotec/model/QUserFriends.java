/*
 * Holds one friend link from uid to fuid, with an optional group id and the time it was added.
 * status tells a one-way follow (1) from a mutual follow (2); a new object starts at 0, which is
 * neither.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户关注的朋友
 */
public class QUserFriends extends QBaseUserInfoModel implements Serializable{
	private static final long serialVersionUID = -7805515721015906550L;
	
	private long friendid;//BIGINT(15) NOT NULL 朋友id',
	private String uid;//VARCHAR(64) NOT NULL 用户id',
	private String fuid;//'VARCHAR(64) NOT NULL 好友用户id',
	/**
	 * The group id is held as a String and may be null, per its column comment.
	 */
	private String classid;//'VARCHAR(16) NULL 好友分组id',
	/**
	 * The mutual case, 2, describes both directions in one row.
	 */
	private int status;//'INT(1) NOT NULL 状态 1 好友关注 2 相互关注',
	private Date addtime;//'DATETIME NOT NULL 添加时间',
	public Date getAddtime() {
		return addtime;
	}
	public String getClassid() {
		return classid;
	}
	public long getFriendid() {
		return friendid;
	}
	public String getFuid() {
		return fuid;
	}
	public int getStatus() {
		return status;
	}
	public String getUid() {
		return uid;
	}
	public void setAddtime(Date addtime) {
		this.addtime = addtime;
	}
	public void setClassid(String classid) {
		this.classid = classid;
	}
	public void setFriendid(long friendid) {
		this.friendid = friendid;
	}
	public void setFuid(String fuid) {
		this.fuid = fuid;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	@Override
	public String toString() {
		// Prints only this class's own fields; inherited fields are left out.
		return "QUserFriends [friendid=" + friendid + ", uid=" + uid
				+ ", fuid=" + fuid + ", classid=" + classid + ", status="
				+ status + ", addtime=" + addtime + "]";
	}


	
	
}
