/*
 * Carries optional search filters as a serializable value: title and content text, a date range,
 * three ways to pick a target user, and the ID of the user running the query, all held as strings.
 */
package com.ralvotec.model.query.conditions;

import java.io.Serializable;

/**
 * 通用查询条件数据对象
 * 
 */
public class CommQueryCondition implements Serializable {
	private static final long serialVersionUID = 4464925494921053544L;
	
	/**
	 * Every field stays null until set, and no default or trimming is applied.
	 */
	private String conditionTitle; // 查询标题 
	private String conditionContent; // 查询内容
	
	/**
	 * Kept as raw strings; nothing here parses them or checks that the begin value comes before
	 * the end value.
	 */
	private String beginDateTime; // 日期区间开始
	private String endDateTime; // 日期区间结束
	
	/**
	 * The three user filters are separate fields, and the class holds no rule for which one wins
	 * when more than one is set.
	 */
	private String conditionUserId; // 查询用户编号
	private String conditionUserName; // 查询用户名
	private String conditionUserAccount; // 查询帐号
	
	/**
	 * With no toString, equals or hashCode overrides, logging an instance shows only the default
	 * identity form.
	 */
	private String queryUserId; // 用户ID
	
	public String getBeginDateTime() {
		return beginDateTime;
	}
	
	public String getConditionContent() {
		return conditionContent;
	}
	
	public String getConditionTitle() {
		return conditionTitle;
	}
	
	public String getConditionUserAccount() {
		return conditionUserAccount;
	}
	
	public String getConditionUserId() {
		return conditionUserId;
	}
	
	public String getConditionUserName() {
		return conditionUserName;
	}
	
	public String getEndDateTime() {
		return endDateTime;
	}
	
	public String getQueryUserId() {
		return queryUserId;
	}
	
	public void setBeginDateTime(String beginDateTime) {
		this.beginDateTime = beginDateTime;
	}
	
	public void setConditionContent(String conditionContent) {
		this.conditionContent = conditionContent;
	}
	
	public void setConditionTitle(String conditionTitle) {
		this.conditionTitle = conditionTitle;
	}
	
	public void setConditionUserAccount(String conditionUserAccount) {
		this.conditionUserAccount = conditionUserAccount;
	}
	
	public void setConditionUserId(String conditionUserId) {
		this.conditionUserId = conditionUserId;
	}
	
	public void setConditionUserName(String conditionUserName) {
		this.conditionUserName = conditionUserName;
	}
	
	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}
	
	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}
	
}
