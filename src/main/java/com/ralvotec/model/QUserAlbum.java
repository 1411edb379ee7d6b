/*
 * Serializable album bean that extends QBaseUserInfoModel and adds an album id, owner uid, name,
 * cover, access fields, counters, timestamps held as Strings and an optional list of QUserAlbumPic
 * entries. It defines no toString and no logic, and each accessor reads or writes one field as is.
 */
package com.ralvotec.model;

import java.io.Serializable;
import java.util.List;

public class QUserAlbum extends QBaseUserInfoModel implements Serializable {

    private static final long serialVersionUID = -9155580064762439219L;

    private long albumid;

    private String uid;

    private String albumname;

    private String createtime;

    private String coverpic;

    /**
     * Starts at -1 instead of the int default 0, so a new album reports -1 until setFriendflag is
     * called.
     */
    private int friendflag = -1;

    private String password;

    /**
     * Also starts at -1; the setter accepts any int and the class never recomputes it from the
     * pictures list, so the two can disagree.
     */
    private int picnum = -1;

    private int replynum;

    private int goodnum;

    private String updatetime;

    /**
     * Holds whatever list reference the setter receives and is null until set; the getter hands
     * back that same list, so callers share it.
     */
    private List<QUserAlbumPic> pictures;

    public long getAlbumid() {
	return albumid;
    }

    public String getAlbumname() {
	return albumname;
    }

    public String getCoverpic() {
	return coverpic;
    }

    public String getCreatetime() {
	return createtime;
    }

    public int getFriendflag() {
	return friendflag;
    }

    public int getGoodnum() {
	return goodnum;
    }

    public String getPassword() {
	return password;
    }

    public int getPicnum() {
	return picnum;
    }

    public List<QUserAlbumPic> getPictures() {
	return pictures;
    }

    public int getReplynum() {
	return replynum;
    }

    public String getUid() {
	return uid;
    }

    public String getUpdatetime() {
	return updatetime;
    }

    public void setAlbumid(long albumid) {
	this.albumid = albumid;
    }

    public void setAlbumname(String albumname) {
	this.albumname = albumname;
    }

    public void setCoverpic(String coverpic) {
	this.coverpic = coverpic;
    }

    public void setCreatetime(String createtime) {
	this.createtime = createtime;
    }

    public void setFriendflag(int friendflag) {
	this.friendflag = friendflag;
    }

    public void setGoodnum(int goodnum) {
	this.goodnum = goodnum;
    }

    public void setPassword(String password) {
	this.password = password;
    }

    public void setPicnum(int picnum) {
	this.picnum = picnum;
    }

    public void setPictures(List<QUserAlbumPic> pictures) {
	this.pictures = pictures;
    }

    public void setReplynum(int replynum) {
	this.replynum = replynum;
    }

    public void setUid(String uid) {
	this.uid = uid;
    }

    public void setUpdatetime(String updatetime) {
	this.updatetime = updatetime;
    }

}
