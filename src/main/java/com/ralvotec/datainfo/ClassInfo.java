/*
 * Class membership record. The nested ClassType enum names two class scopes, and
 * makeClassInfoValues turns an instance plus school and user ids into one row of ContentValues.
 */
package com.ralvotec.datainfo;

import android.content.ContentValues;

import java.io.Serializable;

/** 班级信息 */
public class ClassInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 班级ID */
	public String classId;
	/** 班级名称 */
	public String className;
	/** 班级用户类型 */
	public int classUserType;
	/** 班级年级 */
	public int grade;
	public int selectedNum;
	public int totalNum;
	public String userId;
	public String schoolId;

	public enum ClassType {
		teacherClass(0, "任课老师或班主任所在的班级"), schoolClass(1, "全校所有班级");
		private String desc;
		private int type;

		ClassType(int type, String desc) {
			this.setType(type);
			this.desc = desc;
		}

		public final String getDesc() {
			return desc;
		}

		public final int getType() {
			return type;
		}

		public final void setDesc(String desc) {
			this.desc = desc;
		}

		/**
		 * The enum setters change the shared constant, so every user of the constant sees the new
		 * values.
		 */
		public final void setType(int type) {
			this.type = type;
		}

	}
	
	/**
	 * Only the name, id, grade and classUserType come from the instance; the contact and school
	 * columns take the arguments, not the instance's userId and schoolId.
	 */
	public static ContentValues makeClassInfoValues(String schoolId , String userId,ClassInfo classInfo) {
		ContentValues values = new ContentValues();
		values.put("class_name", classInfo.className);
		values.put("class_id", classInfo.classId);
		values.put("calss_grade", classInfo.grade);
		values.put("class_type", classInfo.classUserType);
		values.put("contact_id", userId);
		values.put("school_id", schoolId);
		return values;
	}
}
