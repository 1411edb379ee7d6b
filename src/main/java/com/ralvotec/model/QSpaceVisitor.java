/*
 * A Serializable bean for one visit, extending QBaseUserInfoModel. It holds a long visitid, target
 * type and id, the visitor's vuid and a visittime Date. toString prints only these five fields,
 * not any inherited state.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

/**
 * description:空间访问用户
 */
public class QSpaceVisitor extends QBaseUserInfoModel implements Serializable{

	private static final long serialVersionUID = 2349059424126846815L;
	private long visitid;
	private String targettype;
	private String targetid;
	private String vuid;
	private Date visittime;
	

	public String getTargetid() {
		return targetid;
	}
	public String getTargettype() {
		return targettype;
	}
	public long getVisitid() {
		return visitid;
	}
	public Date getVisittime() {
		return visittime;
	}
	public String getVuid() {
		return vuid;
	}
	public void setTargetid(String targetid) {
		this.targetid = targetid;
	}
	public void setTargettype(String targettype) {
		this.targettype = targettype;
	}
	public void setVisitid(long visitid) {
		this.visitid = visitid;
	}
	/**
	 * Keeps the caller's Date object, so later changes to it alter this record.
	 */
	public void setVisittime(Date visittime) {
		this.visittime = visittime;
	}
	public void setVuid(String vuid) {
		this.vuid = vuid;
	}
	
	@Override
	public String toString() {
		return "QSpaceVisitor [visitid=" + visitid + ", targettype="
				+ targettype + ", targetid=" + targetid + ", vuid=" + vuid
				+ ", visittime=" + visittime + "]";
	}
	
}
