/*
 * A Serializable bean for a message left on a space, extending QBaseUserInfoModel. It holds a long
 * id, uid, an int msgtype, message text, target id and type, an IP and a leave time. Unlike the
 * Date fields in the other beans, leavetime is a String, so its format is whatever the producer
 * supplies. toString prints only this class's eight fields, not any inherited state.
 */
package com.ralvotec.model;

import java.io.Serializable;

/**
 * description:空间留言
 */
public class QSpaceLeaveMsg extends QBaseUserInfoModel implements Serializable{
	
	private static final long serialVersionUID = 1253232991704161292L;
	private long leaveid;
	private String uid;
	/**
	 * msgtype is a bare int whose values are not limited or named in this class.
	 */
	private int msgtype;
	private String message;
	private String targetid;
	private String targettype;
	private String ip;
	private String leavetime;
	
	public String getIp() {
		return ip;
	}
	public long getLeaveid() {
		return leaveid;
	}
	public String getLeavetime() {
		return leavetime;
	}
	public String getMessage() {
		return message;
	}
	public int getMsgtype() {
		return msgtype;
	}
	public String getTargetid() {
		return targetid;
	}
	public String getTargettype() {
		return targettype;
	}
	public String getUid() {
		return uid;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setLeaveid(long leaveid) {
		this.leaveid = leaveid;
	}
	public void setLeavetime(String leavetime) {
		this.leavetime = leavetime;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}
	public void setTargetid(String targetid) {
		this.targetid = targetid;
	}
	public void setTargettype(String targettype) {
		this.targettype = targettype;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	@Override
	public String toString() {
		return "QSpaceLeaveMsg [leaveid=" + leaveid + ", uid=" + uid
				+ ", msgtype=" + msgtype + ", message=" + message
				+ ", targetid=" + targetid + ", targettype=" + targettype
				+ ", ip=" + ip + ", leavetime=" + leavetime + "]";
	}
	
}
