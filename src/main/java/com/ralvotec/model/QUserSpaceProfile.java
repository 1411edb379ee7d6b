package com.ralvotec.model;

import java.io.Serializable;

/**
 * 用户空间数据：
 */
public class QUserSpaceProfile implements Serializable {
	private static final long serialVersionUID = 5018748330772769503L;

	private long profileid;//'BIGINT(15) NOT NULL 数据id',
	private String uid;//'VARCHAR(64) NOT NULL 用户id',
	private String title;//'VARCHAR(512) NOT NULL 标题',
	private String content;//'VARCHAR(512) NOT NULL 内容',
	/**
	 * type is "1" for experience and "2" for education, held as a string.
	 */
	private String type;//'VARCHAR(32) NOT NULL 类型 1 经历 2 教育',
	/**
	 * A period is split into year and month, e.g. 2008/9 to 2012/6. The setters accept any int
	 * with no range or order check.
	 */
	private int startyear;//'INT(4) NOT NULL 开始年',
	private int startmonth;//'INT(2) NOT NULL 开始月',
	private int endyear;//'INT(4) NOT NULL 结束年',
	private int endmonth;//'INT(2) NOT NULL 结束月',
	/**
	 * friend is 1 when friends may see the entry and 0 when hidden. The int default 0 leaves an
	 * unset entry hidden.
	 */
	private int friend;//'INT(1) NOT NULL 好友可见 0 不可见 1 可见'
	public String getContent() {
		return content;
	}
	public int getEndmonth() {
		return endmonth;
	}
	public int getEndyear() {
		return endyear;
	}
	public int getFriend() {
		return friend;
	}
	public long getProfileid() {
		return profileid;
	}
	public int getStartmonth() {
		return startmonth;
	}
	public int getStartyear() {
		return startyear;
	}
	public String getTitle() {
		return title;
	}
	public String getType() {
		return type;
	}
	public String getUid() {
		return uid;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setEndmonth(int endmonth) {
		this.endmonth = endmonth;
	}
	public void setEndyear(int endyear) {
		this.endyear = endyear;
	}
	public void setFriend(int friend) {
		this.friend = friend;
	}
	public void setProfileid(long profileid) {
		this.profileid = profileid;
	}
	public void setStartmonth(int startmonth) {
		this.startmonth = startmonth;
	}
	public void setStartyear(int startyear) {
		this.startyear = startyear;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}

	

}
