package com.ralvotec.model;

import java.io.Serializable;
import java.util.List;

/**
 * 用户分享
 */
public class QUserShare extends QBaseUserInfoModel implements Serializable {

	private static final long serialVersionUID = -6655537611520545306L;
	private long shareid;//BIGINT(20) NOT NULL 主键',
	private String uid;//VARCHAR(64) NOT NULL 所属用户id',
	private String sharenote;//TEXT  分享描述',
	/**
	 * Kept as text rather than Date, so the DATETIME value is formatted and parsed outside this
	 * class.
	 */
	private String sharetime;//DATETIME NOT NULL分享时间',
	/**
	 * replynum and goodnum are stored counters. Nothing here keeps them in step with the reply or
	 * like rows.
	 */
	private int replynum;//INT(10) NOT NULL 回复数',
	private int goodnum;//INT(10) NOT NULL 赞数',
	private String resname;//VARCHAR(256) NOT NULL 资源名称',
	private String ip;//VARCHAR(64) NOT NULL ip',
	/**
	 * Type codes are the strings "1" to "9", so compare them with equals.
	 */
	private String sharetype;//VARCHAR(32) NOT NULL 分享类型 1 网址， 2 图片 3 视频 4 音频 5 附件  6 学区 7 状态 8 日记 9 分享',
	private String extname;//VARCHAR(10) NULL 扩展名',
	private String targeturl;//VARCHAR(512) NULL 目标url地址',
	/**
	 * tags and attchflag have no column note like the fields above. tags stays null until setTags
	 * is called.
	 */
	private List<QUserTags> tags;//标签
	private int attchflag;//附加标记
	public int getAttchflag() {
		return attchflag;
	}
	public String getExtname() {
		return extname;
	}
	public int getGoodnum() {
		return goodnum;
	}
	public String getIp() {
		return ip;
	}
	public int getReplynum() {
		return replynum;
	}
	public String getResname() {
		return resname;
	}
	public long getShareid() {
		return shareid;
	}
	public String getSharenote() {
		return sharenote;
	}
	public String getSharetime() {
		return sharetime;
	}
	public String getSharetype() {
		return sharetype;
	}
	/**
	 * Returns the stored list itself, so changes made by the caller show up in this object.
	 */
	public List<QUserTags> getTags() {
		return tags;
	}
	public String getTargeturl() {
		return targeturl;
	}
	public String getUid() {
		return uid;
	}
	public void setAttchflag(int attchflag) {
		this.attchflag = attchflag;
	}
	public void setExtname(String extname) {
		this.extname = extname;
	}
	public void setGoodnum(int goodnum) {
		this.goodnum = goodnum;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setReplynum(int replynum) {
		this.replynum = replynum;
	}
	public void setResname(String resname) {
		this.resname = resname;
	}
	public void setShareid(long shareid) {
		this.shareid = shareid;
	}
	public void setSharenote(String sharenote) {
		this.sharenote = sharenote;
	}
	public void setSharetime(String sharetime) {
		this.sharetime = sharetime;
	}
	public void setSharetype(String sharetype) {
		this.sharetype = sharetype;
	}
	public void setTags(List<QUserTags> tags) {
		this.tags = tags;
	}
	public void setTargeturl(String targeturl) {
		this.targeturl = targeturl;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	

}
