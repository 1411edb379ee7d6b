/*
 * User profile holding the schools a teacher belongs to or the children a parent has, plus lookups
 * over them. Most lookups are scoped to the current school or student id held by
 * ESchoolApplication, so their results depend on those ids. loadAllData fills schools or students
 * from MessageStore according to userType. The duty methods turn roles and head or substitute
 * teacher classes into newline-separated text, and makeContactValues and toContactViewData export
 * the profile for storage and display.
 */
package com.ralvotec.datainfo;

import android.content.ContentValues;
import android.util.Log;

import com.ralvotec.store.MessageStore;
import com.ralvotec.base.ESchoolApplication;
import com.ralvotec.data.BaseData;
import com.ralvotec.data.ContactViewData;
import com.ralvotec.data.UserRole;
import com.ralvotec.data.UserRole.UserType;

import java.util.ArrayList;
import java.util.HashMap;

/** 用户 */
public class UserInfo extends BaseData {
	private static final long serialVersionUID2 = 1L;
	private static final String TAG = UserInfo.class.getSimpleName();

	public String userId;
	/** 用户账号 */
	public String userAccount;
	/** 用户密码 */
	public String userPassword;
	/** 用户昵称 */
	public String userNick;
	/** 用户邮箱 */
	public String userEmail;
	/** 用户手机号 */
	public String userMobile;
	/** 生日 */
	public String birthday;
	/** 介绍 */
	public String introduce;
	/** 是否修改账号标识 */
	public String modifyAccountFlag;
	/** 用户类型 */
	public int userType;
	/** 用户状态 */
	public int status;
	/** 用户头像 */
	public String userIcon;
	/** 个人签名 */
	public String personalSignature;
	/** 性别 */
	public String sex;
	/** 当前学校ID */
	public String curSchoolId;
	/** 当前孩子ID */
	public String curChildId;
	/** 用户所在学校 */
	public ArrayList<School> schools;
	/** 孩子 */
	public ArrayList<Student> students;
	/** 首字母 */
	public String firstIndex;
	/** 用户终端 */
	public String userTerminal;

	/**
	 * Looks only at the school matching the current school id and reports whether any of its
	 * classes has this classUserType; returns false when schools is null or no school matches.
	 */
	public boolean checkTeacherClassDuty(int classUserType) {
		if (schools != null) {
			for (School s : schools) {
				if (s.schoolId.equals(ESchoolApplication.getCurrentSchoolId())) {
					for (ClassInfo classInfo : s.classInfos) {
						if (classUserType == classInfo.classUserType) {
							return true;
						}
					}
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Requires schools to be non-null. Reports whether the current school has a role with this id;
	 * returns false when no school matches.
	 */
	public boolean checkTeacherDuty(int roleId) {
		for (School s : schools) {
			if (s.schoolId.equals(ESchoolApplication.getCurrentSchoolId())) {
				for (Role r : s.roles) {
					if (r.roleId == roleId) {
						return true;
					}
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * Returns the name of the current school's class with this id, or an empty string rather than
	 * null when none matches.
	 */
	public String findClassNameById(String classId) {
		if (schools != null) {
			for (School s : schools) {
				if (s.schoolId.equals(ESchoolApplication.getCurrentSchoolId())) {
					for (ClassInfo classInfo : s.classInfos) {
						if (classId.equals(classInfo.classId)) {
							return classInfo.className;
						}
					}
				}
			}
		}
		return "";
	}

	/**
	 * Linear search of the children by userId; returns null when none matches or students is null.
	 */
	public Student findStudent(String studentId) {
		if (students != null) {
			for (Student student : students) {
				if (student.userId.equals(studentId)) {
					return student;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the matching school's own roles list, not a copy, so changes to it affect this user;
	 * returns null when nothing matches.
	 */
	public ArrayList<Role> getRolesById(String schoolId) {
		if (schools != null && schools.size() > 0) {
			for (School s : schools) {
				if (s.schoolId.equals(schoolId)) {
					return s.roles;
				}
			}
		}
		return null;
	}

	/**
	 * Teachers use the app-wide current school; any other user gets the current student's school.
	 */
	public String getSchoolId() {
		if (userType == UserRole.UserType.teacher.getCode()) {
			return ESchoolApplication.getCurrentSchoolId();
		} else {
			return getStudentSchoolId();
		}
	}

	/**
	 * Teachers look up the name by the current school id, and other users take it from the current
	 * child's record. The result falls back to an empty string, although the teacher path can
	 * return null.
	 */
	public String getSchoolName() {
		String schoolName = "";
		if (userType == UserRole.UserType.teacher.getCode()) {
			String schoolId = ESchoolApplication.getCurrentSchoolId();
			Log.d(TAG, "--currentSchoolId->>" + schoolId);
			schoolName = getSchoolNameBySchoolId(ESchoolApplication
					.getCurrentSchoolId());
		} else {
			if (students != null) {
				for (Student student : students) {
					if (student.userId.equals(ESchoolApplication
							.getCurrentStudentId())) {
						return student.schoolName;
					}
				}
			}
		}
		return schoolName;
	}

	/**
	 * The argument is compared with each child's userId, and the last match's school name is kept;
	 * returns null when nothing matches.
	 */
	public String getSchoolNameByChildId(String schoolId) {
		if (schoolId != null) {
			String schoolName = null;
			for (Student s : students) {
				if (schoolId.equals(s.userId)) {
					schoolName = s.schoolName;
				}
			}
			return schoolName;
		} else {
			return null;
		}
	}

	/**
	 * Scans every school without stopping, so if ids repeat the last match's name is returned;
	 * returns null when none matches or schools is null.
	 */
	public String getSchoolNameBySchoolId(String schoolId) {
		if (schools != null) {
			String schoolName = null;
			for (School s : schools) {
				Log.d(TAG, "--school.schoolId->>" + s.schoolId);
				Log.d(TAG, "--school.schoolName->>" + s.schoolName);
				if (schoolId.equals(s.schoolId)) {
					schoolName = s.schoolName;
				}
			}
			return schoolName;
		} else {
			return null;
		}
	}

	/**
	 * Keys are the decimal strings of the current school's role ids and class user types, each
	 * mapped to its int. A role and a class type with the same number merge into one entry, so
	 * role 3 and class type 3 give just {"3"=3}.
	 */
	public HashMap<String, Integer> getSchoolRoleMap() {
		HashMap<String, Integer> ret = new HashMap<String, Integer>();
		if (schools != null) {
			for (School s : schools) {
				if (s.schoolId.equals(ESchoolApplication.getCurrentSchoolId())) {
					for (Role r : s.roles) {
						ret.put(""+r.roleId, r.roleId);
					}
					for (ClassInfo classInfo : s.classInfos) {
						ret.put(""+classInfo.classUserType, classInfo.classUserType);
					}
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * When students exists, the current student id must be non-null; returns that child's school
	 * id or null.
	 */
	public String getStudentSchoolId() {
		if (students != null) {
			final String currentStudentId = ESchoolApplication
					.getCurrentStudentId();
			for (Student student : students) {
				if (currentStudentId.equals(student.userId)) {
					return student.schoolId;
				}
			}
		}
		return null;
	}

	/**
	 * Across all schools, adds "schoolName roleDesc" for each role and "schoolName className desc"
	 * for each head or substitute teacher class, then joins them with newlines and no trailing
	 * newline.
	 */
	public String getTeacherDutys() {
		String duty = "";
		if (this.schools != null && this.schools.size() > 0) {
			ArrayList<String> schoolList = new ArrayList<String>();
			for (School s : this.schools) {
				for (Role role : s.roles) {
					String roleName = s.schoolName + " "
							+ UserRole.getDescByType(role.roleId);
					schoolList.add(roleName);
				}
				for (ClassInfo classInfo : s.classInfos) {
					if (classInfo.classUserType == UserRole.headTeacher
							.getCode()
							|| classInfo.classUserType == UserRole.substituteTeacher
									.getCode()) {
						String className = s.schoolName + " "
								+ classInfo.className + " "
								+ UserRole.getDescByType(classInfo.classUserType);
						schoolList.add(className);
					}
				}
			}
			for (int i = 0; i < schoolList.size(); i++) {
				duty += schoolList.get(i);
				if (i < schoolList.size() - 1) {
					duty += "\n";
				}
			}
		}
		return duty;
	}

	/**
	 * Same as the overload but limited to the given school and without the school-name prefix;
	 * schools must be non-null.
	 */
	public String getTeacherDutys(String schoolId) {
		ArrayList<String> schoolList = new ArrayList<String>();
		for (School s : this.schools) {
			if (s.schoolId.equals(schoolId)) {
				for (Role role : s.roles) {
					String roleName = UserRole.getDescByType(role.roleId);
					schoolList.add(roleName);
				}
				for (ClassInfo classInfo : s.classInfos) {
					if (classInfo.classUserType == UserRole.headTeacher
							.getCode()
							|| classInfo.classUserType == UserRole.substituteTeacher
									.getCode()) {
						String className = classInfo.className
								+ " "
								+ UserRole.getDescByType(classInfo.classUserType);
						schoolList.add(className);
					}
				}
			}
		}
		String duty = "";
		for (int i = 0; i < schoolList.size(); i++) {
			duty += schoolList.get(i);
			if (i < schoolList.size() - 1) {
				duty += "\n";
			}
		}
		return duty;
	}

	/**
	 * Uses the map as a seen-set so each description appears once, in first-seen order; two
	 * classes of the same teacher type produce a single line.
	 */
	public String getTeacherDutysSimple(String schoolId) {
		ArrayList<String> schoolList = new ArrayList<String>();
		HashMap<String, String> map = new HashMap<String, String>();
		for (School s : this.schools) {
			if (s.schoolId.equals(schoolId)) {
				for (Role role : s.roles) {
					String roleName = UserRole.getDescByType(role.roleId);
					if (!map.containsKey(roleName)) {
						map.put(roleName, roleName);
						schoolList.add(roleName);
					}
				}
				for (ClassInfo classInfo : s.classInfos) {
					if (classInfo.classUserType == UserRole.headTeacher
							.getCode()
							|| classInfo.classUserType == UserRole.substituteTeacher
									.getCode()) {
						String roleName = UserRole
								.getDescByType(classInfo.classUserType);
						if (!map.containsKey(roleName)) {
							map.put(roleName, roleName);
							schoolList.add(roleName);
						}
					}
				}
			}
		}
		String duty = "";
		for (int i = 0; i < schoolList.size(); i++) {
			duty += schoolList.get(i);
			if (i < schoolList.size() - 1) {
				duty += "\n";
			}
		}
		return duty;
	}

	/**
	 * Teachers get schools and parents get students from MessageStore by userId; any other user
	 * type leaves both unchanged.
	 */
	public void loadAllData() {
		if (userType == UserRole.UserType.teacher.getCode()) {
			this.schools = MessageStore.getUserSchools(userId);
		} else if (userType == UserType.patriarch.getCode()) {
			this.students = MessageStore.getStudents(userId);
		}
	}

	/**
	 * Assigns the same list instance to every school with this id.
	 */
	public void setUserRoleList(String schoolId, ArrayList<Role> roles) {
		for (School s : this.schools) {
			if (s.schoolId.equals(schoolId)) {
				s.roles = roles;
			}
		}
	}

	/**
	 * Copies only the id, type, nick, icon and terminal.
	 */
	public ContactViewData toContactViewData() {
		ContactViewData contactViewData = new ContactViewData();
		contactViewData.userID = this.userId;
		contactViewData.contactType = this.userType;
		contactViewData.contactName = this.userNick;
		contactViewData.contactAvatar = this.userIcon;
		contactViewData.termType = this.userTerminal;
		return contactViewData;
	}

	/**
	 * Column values for one contact row; userType and status are stored as integers, and the
	 * password and schools are not written.
	 */
	public static ContentValues makeContactValues(UserInfo contact) {
		ContentValues values = new ContentValues();
		values.put("contact_id", contact.userId);
		values.put("contact_name", contact.userNick);
		values.put("contact_avatar", contact.userIcon);
		values.put("contact_mobile", contact.userMobile);
		values.put("user_email", contact.userEmail);
		values.put("contact_type", contact.userType);
		values.put("contact_birthday", contact.birthday);
		values.put("introduce", contact.introduce);
		values.put("user_terminal", contact.userTerminal);
		values.put("contact_first_letter", contact.firstIndex);
		values.put("user_account", contact.userAccount);
		values.put("contact_state", contact.status);
		values.put("motto", contact.personalSignature);
		values.put("introduce", contact.introduce);
		return values;
	}

}
