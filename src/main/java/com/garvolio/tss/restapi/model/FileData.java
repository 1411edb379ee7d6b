/*
 * Jackson-filled bean for one file or folder entry; each getter and setter pair names the JSON key
 * it maps, modfiytime included, so renaming one changes which key is read. Numeric keys missing
 * from the JSON stay 0.
 */
package com.garvolio.tss.restapi.model;

/**
 * 文件(夹)信息
 */
public class FileData {

	/** file 或 folder */
	private String type;

	private String name;

	private String path;

	private long size;

	private String md5;

	private long createtime;

	private long modfiytime;

	public long getCreatetime() {
		return createtime;
	}

	public String getMd5() {
		return md5;
	}

	public long getModfiytime() {
		return modfiytime;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public long getSize() {
		return size;
	}

	public String getType() {
		return type;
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

	public void setName(String name) {
		this.name = name;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setType(String type) {
		this.type = type;
	}
}
