/*
 * Pairs a feed id with the user it belongs to, both required by the only constructor. The time is
 * set separately as a java.sql.Date and stays null until setFeedtime is called.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.sql.Date;

/**
 * 用户好友动态
 */
public class QUserFriendFeed implements Serializable{
	private static final long serialVersionUID = -5227981404508445526L;
	
	private long feedid;//'BIGINT(15) NOT NULL 动态id',
	private String uid;//VARCHAR(64) NOT NULL 动态所属用户id',

	private Date feedtime;//'DATETIME NOT NULL 动态时间',
	
	/**
	 * With no no-argument constructor, every instance must be given both ids when created.
	 */
	public QUserFriendFeed(String uid,long feedid){
		this.uid = uid;
		this.feedid = feedid;
	}

	public long getFeedid() {
		return feedid;
	}


	public Date getFeedtime() {
		return feedtime;
	}


	public String getUid() {
		return uid;
	}


	public void setFeedid(long feedid) {
		this.feedid = feedid;
	}


	public void setFeedtime(Date feedTime) {
		this.feedtime = feedTime;
	}


	public void setUid(String uid) {
		this.uid = uid;
	}

	
	
}
