/*
 * Records one user's answer as a serializable value, tying a user ID to a questionnaire qid and a
 * subjectid, with the answer text and the time it was added.
 */
package com.ralvotec.model.app.question;

import java.io.Serializable;
import java.util.Date;

/**
 * 问卷调查回答
 * 
 */
public class QuestionAnswer implements Serializable {
	private static final long serialVersionUID = 8189630539372433248L;
	
	/**
	 * The primitive IDs default to 0 until set, so an unset answerid, subjectid or qid cannot be
	 * told apart from a stored 0.
	 */
	private long answerid;
	private String uid;
	private long subjectid;
	private long qid;
	/**
	 * Free text; the class puts no limit on its length or format.
	 */
	private String answer;
	private Date addtime;

	public Date getAddtime() {
		return addtime;
	}

	public String getAnswer() {
		return answer;
	}

	public long getAnswerid() {
		return answerid;
	}

	public long getQid() {
		return qid;
	}

	public long getSubjectid() {
		return subjectid;
	}

	public String getUid() {
		return uid;
	}

	public void setAddtime(Date addtime) {
		this.addtime = addtime;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setAnswerid(long answerid) {
		this.answerid = answerid;
	}

	public void setQid(long qid) {
		this.qid = qid;
	}

	public void setSubjectid(long subjectid) {
		this.subjectid = subjectid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		return "QuestionAnswer [answerid=" + answerid + ", uid=" + uid
				+ ", subjectid=" + subjectid + ", qid=" + qid + ", answer="
				+ answer + ", addtime=" + addtime + "]";
	}
		
	
}
