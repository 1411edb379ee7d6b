/*
 * Holds the counters for one bucket (name, capacity, used capacity, file count, total file size
 * and directory count), each with a plain getter and setter and no checks between them.
 */
package com.garvolio.tss.restapi.model;

/**
 * 空间信息
 * 
 * 
 */
public class BucketSummary {

	/** 空间名 */
	private String bucket;

	/** 空间容量 */
	private long capacity;
	
	/** 空间已使用容量 */
	private Long usedCapacity;

	/** 总文件个数 */
	private long fileNumber;

	/** 总文件大小 */
	private long fileSize;

	/** 总目录数 */
	private long dirNumber;

	public String getBucket() {
		return bucket;
	}

	public long getCapacity() {
		return capacity;
	}

	public long getDirNumber() {
		return dirNumber;
	}

	public long getFileNumber() {
		return fileNumber;
	}

	public long getFileSize() {
		return fileSize;
	}

	/**
	 * usedCapacity is a boxed Long, so it reads as null until set, while the primitive counters
	 * default to 0.
	 */
	public Long getUsedCapacity() {
		return usedCapacity;
	}

	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

	public void setCapacity(long capacity) {
		this.capacity = capacity;
	}

	public void setDirNumber(long dirNumber) {
		this.dirNumber = dirNumber;
	}

	public void setFileNumber(long fileNumber) {
		this.fileNumber = fileNumber;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setUsedCapacity(Long usedCapacity) {
		this.usedCapacity = usedCapacity;
	}
}
