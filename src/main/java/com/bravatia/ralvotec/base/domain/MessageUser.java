/*
 * Identifies a user taking part in messaging, with ids, school, student, class, terminal and
 * display details. Each buildMessageUser overload creates an instance and sets only the fields it
 * takes, leaving the rest null. equals and hashCode depend on the role BizUtil finds in the user
 * id, so an object used as a set or map key must not have its ids changed while stored.
 */
package com.bravatia.ralvotec.base.domain;

import com.bravatia.ralvotec.base.common.BizUtil;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ReflectionToStringBuilder;

/**
 * 消息用户
 */
public class MessageUser implements Serializable {
	private String classId;
	/**
	 * Set only through its setter; no factory fills it.
	 */
	private String receiverType;
	private String schoolId;
	private String studentId;
	private String terminal;
	private String userIcon; // 头像
	private String userId;
	private String userMobile;
	private String userNick; // 昵称

	/**
	 * Sets only the user and school ids, which are the two fields equals compares for a teacher.
	 */
	public static MessageUser buildMessageUser(final String userId, final String schoolId) {
		final MessageUser user = new MessageUser();
		user.setUserId(userId);
		user.setSchoolId(schoolId);
		return user;
	}

	/**
	 * Adds nick and student id; the student id is what equals compares for a parent.
	 */
	public static MessageUser buildMessageUser(final String userId, final String schoolId, final String userNick, final String studentId) {
		final MessageUser user = new MessageUser();
		user.setUserId(userId);
		user.setSchoolId(schoolId);
		user.setUserNick(userNick);
		user.setStudentId(studentId);
		return user;
	}

	public static MessageUser buildMessageUser(final String userId, final String schoolId, final String userNick, final String studentId, final String userMobile) {
		final MessageUser user = new MessageUser();
		user.setUserId(userId);
		user.setSchoolId(schoolId);
		user.setUserNick(userNick);
		user.setStudentId(studentId);
		user.setUserMobile(userMobile);
		return user;
	}

	/**
	 * Parameter order differs from the other overloads: classId and terminal come between schoolId
	 * and userNick.
	 */
	public static MessageUser buildMessageUser(final String userId, final String schoolId, final String classId, final String terminal, final String userNick, final String studentId) {
		final MessageUser user = new MessageUser();
		user.setUserId(userId);
		user.setClassId(classId);
		user.setSchoolId(schoolId);
		user.setTerminal(terminal);
		user.setUserNick(userNick);
		user.setStudentId(studentId);
		return user;
	}

	public static MessageUser buildMessageUser(final String userId, final String schoolId, final String userNick, final String studentId, final String userMobile, final String userIcon,
			final String terminal) {
		final MessageUser user = new MessageUser();
		user.setUserId(userId);
		user.setSchoolId(schoolId);
		user.setUserNick(userNick);
		user.setStudentId(studentId);
		user.setUserMobile(userMobile);
		user.setUserIcon(userIcon);
		user.setTerminal(terminal);
		return user;
	}

	/**
	 * 教师按用户ID和学校ID比较，家长按用户ID和学生ID比较
	 */
	@Override
	public boolean equals(final Object o) {
		// Starts false, so a null argument, another type, a null userId, or an id BizUtil counts
		// as neither role all give false unless o is this same object.
		boolean result = false;
		if (o != null) {
			if (this == o) {
				result = true;
			} else if (o instanceof MessageUser) {
				final MessageUser oUser = (MessageUser) o;
				// The role comes from this object's userId only; the other object's role is not
				// checked, so the comparison follows the left-hand side.
				final String userId = this.userId;
				if (userId != null) {
					if (BizUtil.isTeacher(userId)) {
						// Example: teacher id A in school S1 and the same id A in school S2 are
						// unequal, while the same id and school are equal whatever their nicks.
						result = new EqualsBuilder().append(userId, oUser.getUserId()).append(schoolId, oUser.getSchoolId()).isEquals();
					} else if (BizUtil.isParent(userId)) {
						result = new EqualsBuilder().append(userId, oUser.getUserId()).append(studentId, oUser.getStudentId()).isEquals();
					}
				}
			}
		}
		return result;
	}

	public String getClassId() {
		return classId;
	}

	public String getReceiverType() {
		return receiverType;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public String getStudentId() {
		return studentId;
	}

	public String getTerminal() {
		return terminal;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public String getUserNick() {
		return userNick;
	}

	@Override
	public int hashCode() {
		final String userId = this.userId;
		if (userId != null) {
			if (BizUtil.isTeacher(userId)) {
				// Hashes the same field pairs that equals compares, so objects that are equal get
				// the same hash.
				return new HashCodeBuilder().append(userId).append(schoolId).toHashCode();
			} else if (BizUtil.isParent(userId)) {
				return new HashCodeBuilder().append(userId).append(studentId).toHashCode();
			}
		}
		// For a null id or one of neither role this falls back to identity hashing, which matches
		// equals being true only for the same object.
		return super.hashCode();
	}

	public void setClassId(final String classId) {
		this.classId = classId;
	}

	public void setReceiverType(final String receiverType) {
		this.receiverType = receiverType;
	}

	public void setSchoolId(final String schoolId) {
		this.schoolId = schoolId;
	}

	public void setStudentId(final String studentId) {
		this.studentId = studentId;
	}

	public void setTerminal(final String terminal) {
		this.terminal = terminal;
	}

	public void setUserIcon(final String userIcon) {
		this.userIcon = userIcon;
	}

	public void setUserId(final String userId) {
		this.userId = userId;
	}

	public void setUserMobile(final String userMobile) {
		this.userMobile = userMobile;
	}

	public void setUserNick(final String userNick) {
		this.userNick = userNick;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this);
	}
}
