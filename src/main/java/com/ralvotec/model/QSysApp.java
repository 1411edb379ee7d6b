/*
 * Mutable, serializable bean holding one application's record: a numeric id and state, a key,
 * name, icon, url and version, four int permission flags and an add time kept as a String. Each
 * field is read and written only through its own getter and setter. No method checks or converts a
 * value, and toString builds a one-line dump of all twelve fields.
 */
package com.ralvotec.model;

import java.io.Serializable;

/**
 * 应用APP
 */
public class QSysApp implements Serializable {

    /**
     * Fixed serialization id: changing it makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5900769381749169631L;

    private int appid;

    private String appkey;

    private int appstate;

    private String appname;

    private String appicon;

    private String appurl;

    private String appversion;

    /**
     * The four allow fields are plain ints with no checked range; each reads 0 until its setter
     * runs.
     */
    private int allowmanager;

    private int allowteacher;

    private int allowparent;

    private int allowstudent;

    /**
     * Kept as text, not a Date, so any formatting or parsing of the time happens outside this
     * class.
     */
    private String addtime;

    public String getAddtime() {
	return addtime;
    }

    public int getAllowmanager() {
	return allowmanager;
    }

    public int getAllowparent() {
	return allowparent;
    }

    public int getAllowstudent() {
	return allowstudent;
    }

    public int getAllowteacher() {
	return allowteacher;
    }

    public String getAppicon() {
	return appicon;
    }

    public int getAppid() {
	return appid;
    }

    public String getAppkey() {
	return appkey;
    }

    public String getAppname() {
	return appname;
    }

    public int getAppstate() {
	return appstate;
    }

    public String getAppurl() {
	return appurl;
    }

    public String getAppversion() {
	return appversion;
    }

    public void setAddtime(String addtime) {
	this.addtime = addtime;
    }

    public void setAllowmanager(int allowmanager) {
	this.allowmanager = allowmanager;
    }

    public void setAllowparent(int allowparent) {
	this.allowparent = allowparent;
    }

    public void setAllowstudent(int allowstudent) {
	this.allowstudent = allowstudent;
    }

    public void setAllowteacher(int allowteacher) {
	this.allowteacher = allowteacher;
    }

    public void setAppicon(String appicon) {
	this.appicon = appicon;
    }

    public void setAppid(int appid) {
	this.appid = appid;
    }

    public void setAppkey(String appkey) {
	this.appkey = appkey;
    }

    public void setAppname(String appname) {
	this.appname = appname;
    }

    public void setAppstate(int appstate) {
	this.appstate = appstate;
    }

    public void setAppurl(String appurl) {
	this.appurl = appurl;
    }

    public void setAppversion(String appversion) {
	this.appversion = appversion;
    }

    @Override
    public String toString() {
	// Concatenation prints null for unset Strings and 0 for unset ints, so an empty instance still
	// renders every field label.
	return "QSysApp [appid=" + appid + ", appkey=" + appkey + ", appstate=" + appstate + ", appname=" + appname + ", appicon=" + appicon
		+ ", appurl=" + appurl + ", appversion=" + appversion + ", allowmanager=" + allowmanager + ", allowteacher=" + allowteacher
		+ ", allowparent=" + allowparent + ", allowstudent=" + allowstudent + ", addtime=" + addtime + "]";
    }

}
