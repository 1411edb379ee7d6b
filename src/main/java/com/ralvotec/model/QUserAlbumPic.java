/*
 * Serializable bean for one picture that extends QBaseUserInfoModel. It records picture and album
 * ids, the owner uid, url, an int size, ip, and an upload time and note as Strings, plus reply and
 * good counters. It has only accessors and checks no value.
 */
package com.ralvotec.model;

import java.io.Serializable;

public class QUserAlbumPic extends QBaseUserInfoModel implements Serializable {

    private static final long serialVersionUID = 5662695721996221527L;

    private long picid;

    /**
     * Same name and long type as QUserAlbum.albumid; this class does not check the value against
     * any album.
     */
    private long albumid;

    private String uid;

    private String picurl;

    /**
     * An int, so a value above 2147483647 cannot be stored; the setter takes whatever int it is
     * given.
     */
    private int size;

    private String ip;

    private String uploadtime;

    private String picnote;

    private int replynum;

    private int goodnum;

    public long getAlbumid() {
	return albumid;
    }

    public int getGoodnum() {
	return goodnum;
    }

    public String getIp() {
	return ip;
    }

    public long getPicid() {
	return picid;
    }

    public String getPicnote() {
	return picnote;
    }

    public String getPicurl() {
	return picurl;
    }

    public int getReplynum() {
	return replynum;
    }

    public int getSize() {
	return size;
    }

    public String getUid() {
	return uid;
    }

    public String getUploadtime() {
	return uploadtime;
    }

    public void setAlbumid(long albumid) {
	this.albumid = albumid;
    }

    public void setGoodnum(int goodnum) {
	this.goodnum = goodnum;
    }

    public void setIp(String ip) {
	this.ip = ip;
    }

    public void setPicid(long picid) {
	this.picid = picid;
    }

    public void setPicnote(String picnote) {
	this.picnote = picnote;
    }

    public void setPicurl(String picurl) {
	this.picurl = picurl;
    }

    public void setReplynum(int replynum) {
	this.replynum = replynum;
    }

    public void setSize(int size) {
	this.size = size;
    }

    public void setUid(String uid) {
	this.uid = uid;
    }

    public void setUploadtime(String uploadtime) {
	this.uploadtime = uploadtime;
    }

}
