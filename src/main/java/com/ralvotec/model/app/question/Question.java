/*
 * Holds one questionnaire as a serializable record: its owner, title, description, time window,
 * status, target school and class IDs, and its nested list of QuestionSubject items. Values go in
 * and out only through plain setters and getters, and toString prints every field, descending into
 * each subject and its options.
 */
package com.ralvotec.model.app.question;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 问卷调查信息
 * 
 */
public class Question implements Serializable {
	/**
	 * Fixed serialization ID: a stream written with a different value fails to deserialize with
	 * InvalidClassException, so keep it unchanged while the fields stay compatible.
	 */
	private static final long serialVersionUID = -1830575045788763351L;

	/**
	 * A primitive, so it reads 0 until setQid runs; QuestionSubject and QuestionAnswer hold a qid
	 * of the same type.
	 */
	private long qid;
	private String uid;// 用户ID
	private String title;// 标题
	private String note;// 描述
	private Date begintime;// 开始时间
	private Date endtime;// 结束时间
	private int status;// 状态
	private String recv_school_id;// 接收学校ID
	private String recv_class_id;// 接收班级ID
	private Date addtime;// 添加时间
	private Date publictime;// 公布时间
	
	/**
	 * The caller's list is stored as given, with no copy, creation or null check, so it stays null
	 * until set and edits to it show here.
	 */
	private List<QuestionSubject> subjects;

	public Date getAddtime() {
		return addtime;
	}

	public Date getBegintime() {
		return begintime;
	}

	public Date getEndtime() {
		return endtime;
	}

	public String getNote() {
		return note;
	}

	public Date getPublictime() {
		return publictime;
	}

	public long getQid() {
		return qid;
	}

	public String getRecv_class_id() {
		return recv_class_id;
	}

	public String getRecv_school_id() {
		return recv_school_id;
	}

	public int getStatus() {
		return status;
	}

	public List<QuestionSubject> getSubjects() {
		return subjects;
	}

	public String getTitle() {
		return title;
	}

	public String getUid() {
		return uid;
	}

	public void setAddtime(Date addtime) {
		this.addtime = addtime;
	}

	public void setBegintime(Date begintime) {
		this.begintime = begintime;
	}

	public void setEndtime(Date endtime) {
		this.endtime = endtime;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setPublictime(Date publictime) {
		this.publictime = publictime;
	}

	public void setQid(long qid) {
		this.qid = qid;
	}

	public void setRecv_class_id(String recv_class_id) {
		this.recv_class_id = recv_class_id;
	}

	public void setRecv_school_id(String recv_school_id) {
		this.recv_school_id = recv_school_id;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubjects(List<QuestionSubject> subjects) {
		this.subjects = subjects;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		return "Question [qid=" + qid + ", uid=" + uid + ", title=" + title
				+ ", note=" + note + ", begintime=" + begintime + ", endtime="
				+ endtime + ", status=" + status + ", recv_school_id="
				+ recv_school_id + ", recv_class_id=" + recv_class_id
				+ ", addtime=" + addtime + ", publictime=" + publictime
				+ ", subjects=" + subjects + "]";
	}

	
	
}
