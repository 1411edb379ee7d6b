/*
 * Describes one serializable choice under a question subject: its own optionid, the owning
 * subjectid, its display content and creation time; QuestionSubject keeps a list of these.
 */
package com.ralvotec.model.app.question;

import java.io.Serializable;
import java.util.Date;

/**
 * 问卷调查题目选项
 * 
 */
public class QuestionOption implements Serializable {
	private static final long serialVersionUID = -7491379706477378961L;
	
	private long optionid;
	/**
	 * Links to QuestionSubject.subjectid by value only; nothing here checks that the two match.
	 */
	private long subjectid;
	private String content;
	private Date addtime;

	public Date getAddtime() {
		return addtime;
	}

	public String getContent() {
		return content;
	}

	public long getOptionid() {
		return optionid;
	}

	public long getSubjectid() {
		return subjectid;
	}

	public void setAddtime(Date addtime) {
		this.addtime = addtime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setOptionid(long optionid) {
		this.optionid = optionid;
	}

	public void setSubjectid(long subjectid) {
		this.subjectid = subjectid;
	}

	@Override
	public String toString() {
		return "QuestionOption [optionid=" + optionid + ", subjectid="
				+ subjectid + ", content=" + content + ", addtime=" + addtime
				+ "]";
	}
	
	
}
