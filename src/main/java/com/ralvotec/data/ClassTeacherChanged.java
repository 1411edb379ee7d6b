/*
 * Describes a change of teachers for one class. The constructor sets the contact business type and
 * updateTeacherContacts operation and starts both lists empty, so callers can add teacher records
 * and class relations without creating the lists.
 */
package com.ralvotec.data;

import com.ralvotec.datainfo.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级的老师变更时候使用
 */
public class ClassTeacherChanged extends BaseData {
	private static final long serialVersionUID = 8009660023581904236L;
	public static final String BIZ_TYPE = "contact";
	public static final String BIZ_OPERATER = "updateTeacherContacts";
	private String classID;
	/**
	 * Starts as an empty list. The setter replaces it outright, so passing null makes later getter
	 * calls return null.
	 */
	private List<ClassRelationalData> classRelationList;
	private List<UserInfo> teacherList;

	public ClassTeacherChanged() {
		setBizOperate(BIZ_OPERATER);
		setBizType(BIZ_TYPE);
		classRelationList = new ArrayList<ClassRelationalData>();
		teacherList = new ArrayList<UserInfo>();
	}

	public String getClassID() {
		return classID;
	}

	public List<ClassRelationalData> getClassRelationList() {
		return classRelationList;
	}

	public List<UserInfo> getTeacherList() {
		return teacherList;
	}

	public void setClassID(String classID) {
		this.classID = classID;
	}

	public void setClassRelationList(List<ClassRelationalData> classRelationList) {
		this.classRelationList = classRelationList;
	}

	public void setTeacherList(List<UserInfo> teacherList) {
		this.teacherList = teacherList;
	}

}
