/*
 * Gathers one user's social totals (friends, pictures, blogs, shares) into a serializable value
 * keyed by a user ID string, filled and read only through its setters and getters.
 */
package com.ralvotec.model.counter;

import java.io.Serializable;

/**
 * 用户社交所有统计值
 *         
 */
public class UserSocialCounter implements Serializable {
	private static final long serialVersionUID = 8768978151175345483L;
	
	/**
	 * The only key here; the counts carry no other link to a user.
	 */
	private String uid;

	/**
	 * Each count is an int that starts at 0 and is set directly; no method increments it or
	 * rejects a negative value.
	 */
	private int friendNum;	// 好友总数
	
	private int pictureNum;	// 图片总数
	
	private int blogNum;	// 日志总数
	
	private int shareNum;	// 分享总数

	public int getBlogNum() {
		return blogNum;
	}

	public int getFriendNum() {
		return friendNum;
	}

	public int getPictureNum() {
		return pictureNum;
	}

	public int getShareNum() {
		return shareNum;
	}

	public String getUid() {
		return uid;
	}

	public void setBlogNum(int blogNum) {
		this.blogNum = blogNum;
	}

	public void setFriendNum(int friendNum) {
		this.friendNum = friendNum;
	}

	public void setPictureNum(int pictureNum) {
		this.pictureNum = pictureNum;
	}

	public void setShareNum(int shareNum) {
		this.shareNum = shareNum;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		return "UserSocialCounter [uid=" + uid + ", friendNum=" + friendNum
				+ ", pictureNum=" + pictureNum + ", blogNum=" + blogNum
				+ ", shareNum=" + shareNum + "]";
	}
	

	
}
