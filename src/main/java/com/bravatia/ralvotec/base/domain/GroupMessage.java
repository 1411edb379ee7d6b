/*
 * Holds the state of a message group as a mutable bean: its creator (both as a MessageUser and as
 * flat creator fields), type, members, operator, users who quit, and a group id, status, creation
 * time, title and id list. The six-argument constructor fills those last six in one step. Each
 * accessor reads or writes one field directly, so callers share the very list objects they pass in
 * and get back.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class GroupMessage implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 消息组创建者
	 */
	private MessageUser creator;
	/**
	 * Flat creator details kept beside the creator object; nothing here keeps them in step with
	 * creator, so each must be set on its own.
	 */
	private String creatorSchoolId;
	private String creatorStudentId;
	private String creatorUserIcon;
	private String creatorUserMobile;
	private String creatorUserNick;
	/**
	 * 消息组类型
	 */
	private String groupType;
	/**
	 * 消息组中的用户列表
	 */
	private List<MessageUser> groupUsers;
	private MessageUser operator;
	/**
	 * 退出消息组用户
	 */
	private List<MessageUser> quitUsers;
	/**
	 * Plain strings, unrelated to the MessageUser lists above; nothing here fills or checks them.
	 */
	private List<String> studentsContacts;
	private String groupId;
	private String createUser;
	private Integer status;
	private Date createTime;
	private String messageTitle;
	/**
	 * Member ids as strings, kept apart from groupUsers; the two lists are not linked, and only
	 * this one is filled by the constructor.
	 */
	private List<String> groupUserList;

	public GroupMessage() {
	}

	/**
	 * Sets only the six core fields; creator, type, operator, the member and quit user lists, and
	 * the creator strings stay null until set.
	 */
	public GroupMessage(String groupId, String createUser, Integer status, Date createTime, String messageTitle, List<String> groupUserList) {
		this.groupId = groupId;
		this.createUser = createUser;
		this.status = status;
		this.createTime = createTime;
		this.messageTitle = messageTitle;
		this.groupUserList = groupUserList;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getCreateUser() {
		return createUser;
	}

	public MessageUser getCreator() {
		return creator;
	}

	public String getCreatorSchoolId() {
		return creatorSchoolId;
	}

	public String getCreatorStudentId() {
		return creatorStudentId;
	}

	public String getCreatorUserIcon() {
		return creatorUserIcon;
	}

	public String getCreatorUserMobile() {
		return creatorUserMobile;
	}

	public String getCreatorUserNick() {
		return creatorUserNick;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupType() {
		return groupType;
	}

	public List<String> getGroupUserList() {
		return groupUserList;
	}

	public List<MessageUser> getGroupUsers() {
		return groupUsers;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public MessageUser getOperator() {
		return operator;
	}

	public List<MessageUser> getQuitUsers() {
		return quitUsers;
	}

	/**
	 * Unboxes the Integer field, so calling this before status is set throws NullPointerException,
	 * while setStatus still accepts and stores null.
	 */
	public int getStatus() {
		return status;
	}

	public List<String> getStudentsContacts() {
		return studentsContacts;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setCreator(MessageUser creator) {
		this.creator = creator;
	}

	public void setCreatorSchoolId(String creatorSchoolId) {
		this.creatorSchoolId = creatorSchoolId;
	}

	public void setCreatorStudentId(String creatorStudentId) {
		this.creatorStudentId = creatorStudentId;
	}

	public void setCreatorUserIcon(String creatorUserIcon) {
		this.creatorUserIcon = creatorUserIcon;
	}

	public void setCreatorUserMobile(String creatorUserMobile) {
		this.creatorUserMobile = creatorUserMobile;
	}

	public void setCreatorUserNick(String creatorUserNick) {
		this.creatorUserNick = creatorUserNick;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public void setGroupUserList(List<String> groupUserList) {
		this.groupUserList = groupUserList;
	}

	public void setGroupUsers(List<MessageUser> groupUsers) {
		this.groupUsers = groupUsers;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public void setOperator(MessageUser operator) {
		this.operator = operator;
	}

	public void setQuitUsers(List<MessageUser> quitUsers) {
		this.quitUsers = quitUsers;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setStudentsContacts(List<String> studentsContacts) {
		this.studentsContacts = studentsContacts;
	}

	@Override
	public String toString() {
		// Reflection walks every field, nested users and lists included, so the output grows with
		// group size.
		return ReflectionToStringBuilder.toString(this);
	}
}
