package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户空间信息：
 */
public class QUserSpace implements Serializable {
	private static final long serialVersionUID = -2611203752407933858L;


	private String uid;//'VARCHAR(64) NOT NULL 用户id',
	/**
	 * emailcheck and phonecheck are 1 when verified and 0 when not. 0 is also the int default, so
	 * a new object reads as unverified.
	 */
	private int emailcheck;//'INT(1) NOT NULL 是否已验证邮箱 1 验证通过 0 未验证',
	private int phonecheck;//'INT(1) NOT NULL 是否验证手机号 1 验证通过 0 未验证',
	/**
	 * The counters below are int, matching INT(10), so each one tops out at 2147483647.
	 */
	private int credit;//'INT(10) NOT NULL 用户积分',
	private int exp;//'INT(10) NOT NULL 经验值',
	/**
	 * The column is NOT NULL, yet domain is null on a new object until setDomain is called.
	 */
	private String domain;//'VARCHAR(64) NOT NULL 域名',
	private int friendnum;//'INT(10) NOT NULL 好友数量',
	private int visitnum;//'INT(10) NOT NULL 访问数量',
	private int blognum;//'INT(10) NOT NULL 日记数量',
	private int albumnum;//'INT(10) NOT NULL 相册集数量',
	private int threadnum;//'INT(10) NOT NULL 主题数量',
	private int pollnum;//'INT(10) NOT NULL 投票数量"',
	private int sharenum;//'INT(10) NOT NULL 分享数量"',
	private Date dateline;//'DATETIME NOT NULL 建立时间',
	private Date updatetime;//'DATETIME NOT NULL 介绍更新时间"',
	/**
	 * lastpost and lastlogin are nullable columns, so code formatting them must allow null.
	 */
	private Date lastpost;//'DATETIME NULL 最后发表时间"',
	private Date lastlogin;//'DATETIME NULL 最后登录时间',
	private String lastloginip;//'VARCHAR(15) NULL 最后登录IP',
	private int attachsize;//'INT(10) NOT NULL 附件大小"',
	private int storesize;//'INT(10) NOT NULL 存储大小',
	/**
	 * This is separate from friendnum. The column note calls it the total number of friends added.
	 */
	private int addfriendnum;//'INT(10) NOT NULL 添加好友总数',
	private String picurl;//'VARCHAR(512) NULL 头像',
	/**
	 * 0 means the user has no avatar, which is also the int default.
	 */
	private int avatar;//'TINYINT(1) NOT NULL DEFAULT 0 头像标示 0没有头像',
	/**
	 * deleteflag 1 marks the space deleted and 0 normal. A deleted space is still a full object
	 * here, so this flag is the only sign.
	 */
	private int deleteflag;//'INT(1) NOT NULL 是否删除状态 1 删除 0 正常',
	private String theme;//'VARCHAR(64) NULL 模板',
	public int getAddfriendnum() {
		return addfriendnum;
	}
	public int getAlbumnum() {
		return albumnum;
	}
	public int getAttachsize() {
		return attachsize;
	}
	public int getAvatar() {
		return avatar;
	}
	public int getBlognum() {
		return blognum;
	}
	public int getCredit() {
		return credit;
	}
	public Date getDateline() {
		return dateline;
	}
	public int getDeleteflag() {
		return deleteflag;
	}
	public String getDomain() {
		return domain;
	}
	public int getEmailcheck() {
		return emailcheck;
	}
	public int getExp() {
		return exp;
	}
	public int getFriendnum() {
		return friendnum;
	}
	public Date getLastlogin() {
		return lastlogin;
	}
	public String getLastloginip() {
		return lastloginip;
	}
	public Date getLastpost() {
		return lastpost;
	}
	public int getPhonecheck() {
		return phonecheck;
	}
	public String getPicurl() {
		return picurl;
	}
	public int getPollnum() {
		return pollnum;
	}
	public int getSharenum() {
		return sharenum;
	}
	public int getStoresize() {
		return storesize;
	}
	public String getTheme() {
		return theme;
	}
	public int getThreadnum() {
		return threadnum;
	}
	public String getUid() {
		return uid;
	}
	public Date getUpdatetime() {
		return updatetime;
	}
	public int getVisitnum() {
		return visitnum;
	}
	public void setAddfriendnum(int addfriendnum) {
		this.addfriendnum = addfriendnum;
	}
	public void setAlbumnum(int albumnum) {
		this.albumnum = albumnum;
	}
	public void setAttachsize(int attachsize) {
		this.attachsize = attachsize;
	}
	public void setAvatar(int avatar) {
		this.avatar = avatar;
	}
	public void setBlognum(int blognum) {
		this.blognum = blognum;
	}
	public void setCredit(int credit) {
		this.credit = credit;
	}
	public void setDateline(Date dateTime) {
		this.dateline = dateTime;
	}
	public void setDeleteflag(int deleteFlag) {
		this.deleteflag = deleteFlag;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public void setEmailcheck(int emailCheck) {
		this.emailcheck = emailCheck;
	}
	public void setExp(int exp) {
		this.exp = exp;
	}
	public void setFriendnum(int friendNum) {
		this.friendnum = friendNum;
	}
	public void setLastlogin(Date lastLogin) {
		this.lastlogin = lastLogin;
	}
	public void setLastloginip(String lastLoginIp) {
		this.lastloginip = lastLoginIp;
	}
	public void setLastpost(Date lastPost) {
		this.lastpost = lastPost;
	}
	public void setPhonecheck(int phoneCheck) {
		this.phonecheck = phoneCheck;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public void setPollnum(int pollNum) {
		this.pollnum = pollNum;
	}
	public void setSharenum(int shareNum) {
		this.sharenum = shareNum;
	}
	public void setStoresize(int storesize) {
		this.storesize = storesize;
	}
	public void setTheme(String theme) {
		this.theme = theme;
	}
	public void setThreadnum(int threadNum) {
		this.threadnum = threadNum;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setUpdatetime(Date updateTime) {
		this.updatetime = updateTime;
	}
	public void setVisitnum(int visitNum) {
		this.visitnum = visitNum;
	}
	/**
	 * Covers every field of this class, including lastloginip and picurl.
	 */
	@Override
	public String toString() {
		return "QUserSpace [uid=" + uid + ", emailcheck=" + emailcheck
				+ ", phonecheck=" + phonecheck + ", credit=" + credit
				+ ", exp=" + exp + ", domain=" + domain + ", friendnum="
				+ friendnum + ", visitnum=" + visitnum + ", blognum="
				+ blognum + ", albumnum=" + albumnum + ", threadnum="
				+ threadnum + ", pollnum=" + pollnum + ", sharenum="
				+ sharenum + ", dateline=" + dateline + ", updatetime="
				+ updatetime + ", lastpost=" + lastpost + ", lastlogin="
				+ lastlogin + ", lastloginip=" + lastloginip + ", attachsize="
				+ attachsize + ", storesize=" + storesize + ", addfriendnum="
				+ addfriendnum + ", avatar=" + avatar + ", deleteflag="
				+ deleteflag + ", theme=" + theme + ", picurl=" + picurl + "]";
	}

	
}
