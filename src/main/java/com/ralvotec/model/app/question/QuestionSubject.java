/*
 * Describes one serializable question item in a questionnaire: its own ID, the parent qid, its
 * title text, a numeric type code and its list of QuestionOption choices, while Question keeps a
 * list of these items.
 */
package com.ralvotec.model.app.question;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 问卷调查题目
 * 
 */
public class QuestionSubject implements Serializable {
	private static final long serialVersionUID = 5991966139625453264L;
	
	private long subjectid;	// 题目ID
	
	private long qid;	// 问卷调查ID
	
	private String subject;	// 题目标题
	
	/**
	 * Any int is accepted; the class defines no named values, so the meaning of each code is set
	 * elsewhere.
	 */
	private int subjecttype;	// 题目类型
	
	private Date addtime;
	
	/**
	 * Stored and returned as the same reference, with no copy or null check, and printed by
	 * toString through each option's own toString.
	 */
	private List<QuestionOption> options;

	public Date getAddtime() {
		return addtime;
	}

	public List<QuestionOption> getOptions() {
		return options;
	}

	public long getQid() {
		return qid;
	}

	public String getSubject() {
		return subject;
	}

	public long getSubjectid() {
		return subjectid;
	}

	public int getSubjecttype() {
		return subjecttype;
	}

	public void setAddtime(Date addtime) {
		this.addtime = addtime;
	}

	public void setOptions(List<QuestionOption> options) {
		this.options = options;
	}

	public void setQid(long qid) {
		this.qid = qid;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setSubjectid(long subjectid) {
		this.subjectid = subjectid;
	}

	public void setSubjecttype(int subjecttype) {
		this.subjecttype = subjecttype;
	}

	@Override
	public String toString() {
		return "QuestionSubject [subjectid=" + subjectid + ", qid=" + qid
				+ ", subject=" + subject + ", subjecttype=" + subjecttype
				+ ", addtime=" + addtime + ", options=" + options + "]";
	}

	
	
}
