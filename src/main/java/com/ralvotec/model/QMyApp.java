/*
 * A Serializable bean for one app entry owned by a uid. It holds id, type, URL, name, login
 * fields, version, authtype, display name and method, and add time. The int codes apptype,
 * authtype and displaymethod are stored as given without range checks, and their meanings are not
 * defined in this class. Every field has a plain getter and setter, and toString prints all twelve
 * fields in declaration order.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

/**
 * description:用户应用
 */
public class QMyApp implements Serializable{

	/**
	 * A negative serialVersionUID is valid, because only equality with the value in the stream
	 * matters.
	 */
	private static final long serialVersionUID = -1037220684673128182L;
	private long appid;
	private String uid;
	private int apptype;
	private String appurl;
	private String appname;
	private String appuser;
	private String appassword;
	private String appversion;
	private int authtype;
	private String displayname;
	private int displaymethod;
	private Date addtime;
	
	public Date getAddtime() {
		return addtime;
	}
	public String getAppassword() {
		return appassword;
	}
	public long getAppid() {
		return appid;
	}
	public String getAppname() {
		return appname;
	}
	public int getApptype() {
		return apptype;
	}
	public String getAppurl() {
		return appurl;
	}
	public String getAppuser() {
		return appuser;
	}
	public String getAppversion() {
		return appversion;
	}
	public int getAuthtype() {
		return authtype;
	}
	public int getDisplaymethod() {
		return displaymethod;
	}
	public String getDisplayname() {
		return displayname;
	}
	public String getUid() {
		return uid;
	}
	public void setAddtime(Date addtime) {
		this.addtime = addtime;
	}
	public void setAppassword(String appassword) {
		this.appassword = appassword;
	}
	public void setAppid(long appid) {
		this.appid = appid;
	}
	public void setAppname(String appname) {
		this.appname = appname;
	}
	public void setApptype(int apptype) {
		this.apptype = apptype;
	}
	public void setAppurl(String appurl) {
		this.appurl = appurl;
	}
	public void setAppuser(String appuser) {
		this.appuser = appuser;
	}
	public void setAppversion(String appversion) {
		this.appversion = appversion;
	}
	public void setAuthtype(int authtype) {
		this.authtype = authtype;
	}
	public void setDisplaymethod(int displaymethod) {
		this.displaymethod = displaymethod;
	}
	public void setDisplayname(String displayname) {
		this.displayname = displayname;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	/**
	 * Null strings and a null addtime print as "null", and a set addtime prints in Date.toString's
	 * format.
	 */
	@Override
	public String toString() {
		return "QMyApp [appid=" + appid + ", uid=" + uid + ", apptype="
				+ apptype + ", appurl=" + appurl + ", appname=" + appname
				+ ", appuser=" + appuser + ", appassword=" + appassword
				+ ", appversion=" + appversion + ", authtype=" + authtype
				+ ", displayname=" + displayname + ", displaymethod="
				+ displaymethod + ", addtime=" + addtime + "]";
	}
	
}
