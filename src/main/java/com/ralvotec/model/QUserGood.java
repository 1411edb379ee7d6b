package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户赞的内容
 */
public class QUserGood extends QBaseUserInfoModel implements Serializable {

	private static final long serialVersionUID = -6515192099924886384L;
	
	private long goodid;//'BIGINT(20) NOT NULL 赞ID',
	private String uid;//'VARCHAR(64) NOT NULL 赞用户的ID',
	private long feedid;//'BIGINT(20) NOT NULL 动态Id',
	/**
	 * targetid is read according to targettype, e.g. as a share id when targettype is "1".
	 */
	private long targetid;//'BIGINT(20) NOT NULL 目标参考Id',
	/**
	 * The codes are numbers held as text ("1" share, "2" journal), so compare with equals, not ==.
	 */
	private String targettype;//VARCHAR(64) NOT NULL 目标类型 1 分享 2 日志',
	private Date gooddate;//'DATETIME NOT NULL 赞的时间',
	private String ip;//'VARCHAR(20) NULL 操作者IP'
	
	
	public long getFeedid() {
		return feedid;
	}
	public Date getGooddate() {
		return gooddate;
	}
	public long getGoodid() {
		return goodid;
	}
	public String getIp() {
		return ip;
	}
	public long getTargetid() {
		return targetid;
	}
	public String getTargettype() {
		return targettype;
	}
	public String getUid() {
		return uid;
	}
	public void setFeedid(long feedid) {
		this.feedid = feedid;
	}
	public void setGooddate(Date gooddate) {
		this.gooddate = gooddate;
	}
	public void setGoodid(long goodid) {
		this.goodid = goodid;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setTargetid(long targetid) {
		this.targetid = targetid;
	}
	public void setTargettype(String targetidType) {
		this.targettype = targetidType;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	

}
