/*
 * Records one user's login state on one terminal, together with client details: app, XMPP and OS
 * versions, device IMEI and phone brand. An instance is filled either through the all-field
 * constructor or through the setters, which store values exactly as given, with no trimming or
 * checks. toString prints every field by reflection, IMEI included.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

/**
 * @filename UserStatus.java
 * @description 用户终端登录状态
 */
public class UserStatus implements Serializable {

	/**
	 * @Fields serialVersionUID :序列化ID
	 */
	private static final long serialVersionUID = 1L;

	private String userId;
	private String terminal;
	private Integer loginStatus;
	private Date loginTime;
	private Date logoutTime;
	private String appVersion;
	private String xmppVersion;
	private String imei;
	private String osVersion;
	private String phoneBrand;

	/**
	 * Leaves every field null; the setters fill it in.
	 */
	public UserStatus() {
		super();
	}

	/**
	 * Callers must pass arguments in the declared order (userId, terminal, loginStatus, loginTime,
	 * logoutTime, appVersion, xmppVersion, imei, osVersion, phoneBrand). Most of them are Strings,
	 * so swapping two still compiles and stores the wrong values.
	 */
	public UserStatus(String userId, String terminal, Integer loginStatus, Date loginTime, Date logoutTime,
			String appVersion, String xmppVersion, String imei, String osVersion, String phoneBrand) {
		super();
		this.userId = userId;
		this.terminal = terminal;
		this.loginStatus = loginStatus;
		this.loginTime = loginTime;
		this.logoutTime = logoutTime;
		this.osVersion = osVersion;
		this.imei = imei;
		this.appVersion = appVersion;
		this.xmppVersion = xmppVersion;
		this.phoneBrand = phoneBrand;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getImei() {
		return imei;
	}

	public Integer getLoginStatus() {
		return loginStatus;
	}

	public Date getLoginTime() {
		return loginTime;
	}

	public Date getLogoutTime() {
		return logoutTime;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getPhoneBrand() {
		return phoneBrand;
	}

	public String getTerminal() {
		return terminal;
	}

	public String getUserId() {
		return userId;
	}

	public String getXmppVersion() {
		return xmppVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setLoginStatus(Integer loginStatus) {
		this.loginStatus = loginStatus;
	}

	public void setLoginTime(Date loginTime) {
		this.loginTime = loginTime;
	}

	public void setLogoutTime(Date logoutTime) {
		this.logoutTime = logoutTime;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setPhoneBrand(String phoneBrand) {
		this.phoneBrand = phoneBrand;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setXmppVersion(String xmppVersion) {
		this.xmppVersion = xmppVersion;
	}

	@Override
	public String toString() {
		// Uses reflection, so any field added later is printed without changing this method.
		return ReflectionToStringBuilder.toString(this);
	}

}
