/*
 * Holds one friend request between two users: who asked (uid), who was asked (fuid), an optional
 * note, and when it was sent and answered. status and activeflag carry the integer codes defined
 * by the constants below, and toString prints the row's own fields. A new object starts with
 * status 0, which equals the waiting code, and with activeflag 0, which matches neither flag
 * constant.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户加好友申请
 */
public class QUserFriendApply extends QBaseUserInfoModel implements Serializable{
	/**
	 * Status codes 0, 1 and 2 go in status; 0 is also Java's default for a new object.
	 */
	public final static int APPLY_STATIC_WAITING_RESPONSE = 0;//状态：申请时正在等待对方的回应
	public final static int APPLY_STATUS_DISAGREE = 1;//状态：对方不同意好友申请
	public final static int APPLY_STATUS_AGREE  = 2;//状态：对方同意了好友申请
	/**
	 * Flag codes 1 and 2 go in activeflag and say which side started the request.
	 */
	public final static int APPLY_ACTIVE_ONE = 1;//主动添加对方为好友
	public final static int APPLY_ACTIVE_TWO = 2;//被动添加被对方为好友
	private static final long serialVersionUID = -9183516385555827421L;
	private long applyid;//BIGINT(20) NOT NULL自增主键
	private String uid;//VARCHAR(64) NOT NULL 申请人用户ID
	private String fuid;//'VARCHAR(64) NOT NULL 目标用户ID',
	private String note;//'VARCHAR(128) NULL 添加好友留言',
	private int status;//'INT(1) NOT NULL 状态：0 正在等待返回结果;1 对方不同意好友申请；2 对方同意了好友申请',
	private Date applytime;//'DATETIME NOT NULL 申请时间',
	/**
	 * Per its column comment this may be null, as expected while status is still 0.
	 */
	private Date responsetime;//'DATETIME NULL 响应该申请的时间',
	private int activeflag;//'INT（1）NOT NULL 主动加好友标识，主动添加对方为好友标识1，被动添加好友为2.'
	
	public int getActiveflag() {
		return activeflag;
	}
	public long getApplyid() {
		return applyid;
	}
	public Date getApplytime() {
		return applytime;
	}
	public String getFuid() {
		return fuid;
	}
	public String getNote() {
		return note;
	}
	public Date getResponsetime() {
		return responsetime;
	}
	public int getStatus() {
		return status;
	}
	public String getUid() {
		return uid;
	}
	public void setActiveflag(
			int activeflag) {
		this.activeflag = activeflag;
	}
	public void setApplyid(long applyid) {
		this.applyid = applyid;
	}
	public void setApplytime(Date applytime) {
		this.applytime = applytime;
	}
	public void setFuid(String fuid) {
		this.fuid = fuid;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setResponsetime(Date responsetime) {
		this.responsetime = responsetime;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	@Override
	public String toString() {
		// Prints only the fields declared here, not inherited ones.
		return "QUserFriendApply [applyid=" + applyid + ", uid=" + uid
				+ ", fuid=" + fuid + ", note=" + note + ", status=" + status
				+ ", applytime=" + applytime + ", responsetime="
				+ responsetime + ",activeflag=" + activeflag + "]";
	}
	
	
}
