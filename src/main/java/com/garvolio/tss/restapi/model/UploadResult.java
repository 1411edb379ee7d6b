/*
 * Adds upload details to Result: path, size, md5 string, uuid, createtime and modfiytime, each
 * exposed through a getter and setter with no validation or conversion.
 */
package com.garvolio.tss.restapi.model;

/**
 * 上传结果
 * 
 * 
 */
public class UploadResult extends Result {

	/**
	 * The time fields are primitive longs, so an unset one reads as 0 rather than null.
	 */
	private long createtime;

	private String md5;

	private long modfiytime;

	private String path;

	private long size;

	private String uuid;
	
	public long getCreatetime() {
		return createtime;
	}

	public String getMd5() {
		return md5;
	}

	public long getModfiytime() {
		return modfiytime;
	}

	public String getPath() {
		return path;
	}

	public long getSize() {
		return size;
	}

	public String getUuid() {
		return uuid;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setModfiytime(long modfiytime) {
		this.modfiytime = modfiytime;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
