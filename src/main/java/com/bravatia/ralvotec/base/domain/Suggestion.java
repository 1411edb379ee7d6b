/*
 * Holds one suggestion: a numeric id, the submitting user and school ids, the suggestion text, and
 * the time it was made. It has plain getters and setters and a reflective toString.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Suggestion implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * This is a primitive int, so an unset id reads as 0 rather than null. getSuggestionId returns
	 * the value widened to long, while setSuggestionId takes an int.
	 */
	private int suggestionId;
	private String userId;
	private String schoolId;
	private String suggestionContent;
	private Date suggestionTime;
	
	
	public String getSchoolId() {
		return schoolId;
	}
	public String getSuggestionContent() {
		return suggestionContent;
	}
	public long getSuggestionId() {
		return suggestionId;
	}
	public Date getSuggestionTime() {
		return suggestionTime;
	}
	public String getUserId() {
		return userId;
	}
	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}
	public void setSuggestionContent(String suggestionContent) {
		this.suggestionContent = suggestionContent;
	}
	public void setSuggestionId(int suggestionId) {
		this.suggestionId = suggestionId;
	}
	public void setSuggestionTime(Date suggestionTime) {
		this.suggestionTime = suggestionTime;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}
}
