/*
 * Parent details extending User with a memo, parent id, SMS status and work company; toString
 * prints the fields by reflection but leaves out userPassword.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class ParentDetail extends User implements Serializable {
	private static final long serialVersionUID = 1L;
	private String memo;
	private String parentId;
	/**
	 * Boxed, so an unset SMS status is null rather than zero.
	 */
	private Integer smsStatus; // 短信获取状态
	private String workCompany;

	public String getMemo() {
		return memo;
	}

	public String getParentId() {
		return parentId;
	}

	public Integer getSmsStatus() {
		return smsStatus;
	}

	public String getWorkCompany() {
		return workCompany;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setSmsStatus(Integer smsStatus) {
		this.smsStatus = smsStatus;
	}

	public void setWorkCompany(String workCompany) {
		this.workCompany = workCompany;
	}

	@Override
	public String toString() {
		// Reflection takes in inherited fields too. Only the field named exactly userPassword is
		// excluded, so its value stays out of the string, and a renamed field would be printed.
		return ReflectionToStringBuilder.toStringExclude(this, "userPassword");
	}
}
