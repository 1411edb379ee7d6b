/*
 * A user's membership in one school, with its roles and classes; makeSchoolValues stores only the
 * id, name, type and given userId under camel-case keys, leaving out roles and classInfos.
 */
package com.ralvotec.datainfo;

import android.content.ContentValues;

import java.util.ArrayList;

public class School {
	/** 学校名称 */
	public String schoolName;
	/** 学校ID */
	public String schoolId;
	/** 用户ID */
	public String userId;
	/** 学校类型 */
	public String type;
	/** 用户所在学校角色（老师） */
	public ArrayList<Role> roles;
	/** 班级信息 */
	public ArrayList<ClassInfo> classInfos;
	
	public static ContentValues makeSchoolValues(String userId,School school) {
		ContentValues values = new ContentValues();
		values.put("schoolId", school.schoolId);
		values.put("schoolName", school.schoolName);
		values.put("schoolType", school.type);
		values.put("userId", userId);

		return values;
	}
}
