/*
 * Links a share to a tag. It keeps its own tagid and tagtime and overrides their accessors, so the
 * parent's fields stay at 0 and null. The inherited toString reads those parent fields directly,
 * so it prints 0 and null for them.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户分享内容与标签关联表：
 */
public class QUserShareTags extends QUserTags implements Serializable{

	private static final long serialVersionUID = -6294189775834919017L;
	
	
	/**
	 * Id of the share that the tag is attached to.
	 */
	private long shareid;
	// 本类自有的标签字段，不写入父类字段
	private long tagid;
	private Date tagtime;

	@Override
	public long getTagid() {
		return tagid;
	}

	@Override
	public Date getTagtime() {
		return tagtime;
	}

	@Override
	public void setTagid(long tagid) {
		this.tagid = tagid;
	}

	@Override
	public void setTagtime(Date tagTime) {
		this.tagtime = tagTime;
	}

	public long getShareid() {
		return shareid;
	}

	public void setShareid(long shareid) {
		this.shareid = shareid;
	}
	
	
	

}
