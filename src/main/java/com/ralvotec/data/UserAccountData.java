/*
 * Serializable holder of a user's account, id, a versions string and a guide-page flag, with plain
 * getters and setters. Unlike the request classes, it does not extend BaseData.
 */
package com.ralvotec.data;

import java.io.Serializable;

/**
 * 用户账号信息类
 */
public class UserAccountData implements Serializable {
	
	private static final long serialVersionUID = 1947592733461066910L;
	/** 
	 * 不显示闪屏页面
	 */
	public final static int SPLASH_PAGE_GONE = 1;
	/** 
	 * 不显示引导页面
	 */
	public final static int GUIDE_PAGE_GONE = 2;
	
	private String userAccount;
	private String userID;
	private String versions;
	/**
	 * Meant to take SPLASH_PAGE_GONE or GUIDE_PAGE_GONE, but the setter accepts any int. It starts
	 * at 0, which matches neither constant.
	 */
	private int guidePageType;
	
	public int getGuidePageGoneType() {
		return guidePageType;
	}
	public String getUserAccount() {
		return userAccount;
	}
	public String getUserID() {
		return userID;
	}
	public String getVersions() {
		return versions;
	}
	public void setGuidePageGone(int guidePageType) {
		this.guidePageType = guidePageType;
	}
	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public void setVersions(String versions) {
		this.versions = versions;
	}
	

}
