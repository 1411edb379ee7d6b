package com.ralvotec.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One private letter as stored for its owner uid, with fuid as the other party.
 */
public class QUserPrivateLetter extends QBaseUserInfoModel implements Serializable {
	/**
	 * sendflag takes SEND_ACTIVE (0) or SEND_PASSIVE (1). Since 0 is also the int default, an
	 * unset flag reads as actively sent.
	 */
	public static final int SEND_ACTIVE = 0;//接受者好友主动发送消息
	public static final int SEND_PASSIVE = 1;//接受者被动接受好友发送的消息
	private static final long serialVersionUID = -4939858355572351396L;
	private long plid;//bigint(20) not auto_increment not null 自增长私信Id',
	private String uid;//varchar(64) not null 所属用户id',
	private String fuid;//varchar(64) not null 好友id',
	/**
	 * Longtext column, so no length is checked here.
	 */
	private String message;//longtext null 信息内容',
	private Date sendtime;//datetime not null 发送时间',
	private String ip;//varchar(64) not null ip',
	private int sendflag;//int(1) not null 主动发送标识,主动发送为0,被动接受则为1'
	public String getFuid() {
		return fuid;
	}
	public String getIp() {
		return ip;
	}
	public String getMessage() {
		return message;
	}
	public long getPlid() {
		return plid;
	}
	public int getSendflag() {
		return sendflag;
	}
	public Date getSendtime() {
		return sendtime;
	}
	public String getUid() {
		return uid;
	}
	public void setFuid(String fuid) {
		this.fuid = fuid;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setPlid(long plid) {
		this.plid = plid;
	}
	public void setSendflag(int sendflag) {
		this.sendflag = sendflag;
	}
	public void setSendtime(Date sendTime) {
		this.sendtime = sendTime;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	
}
