/*
 * Two code tables. UserRole lists nine roles with codes 0 to 8 and Chinese labels, and the nested
 * UserType lists account types with codes 1 to 4 plus 10000 and 88888. valueOf(int) and
 * getDescByType resolve only teacher and administrator roles, and isTeacher tests a code against
 * teacher values. Codes live in non-final fields, so setCode changes them for the whole process,
 * and every lookup here reads the current value.
 */
package com.ralvotec.data;

/**
 * 用户角色
 */
public enum UserRole {
	/** 系统管理员 */
	Administrator(0, "系统管理员"),
	/** 教师 */
	teacher(1, "老师"),
	/** 家长 */
	patriarch(2, "家长"),
	/** 学生 */
	sturent(3, "学生"),
	/** 代理 */
	Agent(4, "代理"),
	/** 学校管理员 */
	schoolAdministrator(5, "学校管理员"),
	/** 年级管理员 */
	gradeAdministrator(6, "年级管理员"),
	/** 班主任 */
	headTeacher(7, "班主任"),
	/** 科任老师 */
	substituteTeacher(8, "科任老师");
	
	/**
	 * Enum constants are single shared instances, so setCode on one changes the value that every
	 * later comparison sees.
	 */
	private int code;

	private String desc;

	private UserRole(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public final int getCode() {
		return code;
	}

	public final String getDesc() {
		return desc;
	}

	public final void setCode(int code) {
		this.code = code;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * 只解析教师与管理员类角色，其余返回null
	 */
	public static UserRole valueOf(int type) {
		if (type == UserRole.teacher.getCode()) {
			return UserRole.teacher;
		} else if (type == UserRole.headTeacher.getCode()) {
			return UserRole.headTeacher;
		} else if (type == UserRole.substituteTeacher.getCode()) {
			return UserRole.substituteTeacher;
		} else if (type == UserRole.schoolAdministrator.getCode()) {
			return UserRole.schoolAdministrator;
		} else if (type == UserRole.gradeAdministrator.getCode()) {
			return UserRole.gradeAdministrator;
		}
		return null;
	}

	/**
	 * Returns "" when valueOf finds no role, so type 2 gives "" and type 7 gives the head-teacher
	 * label.
	 */
	public static String getDescByType(int type) {
		String desc = "";
		UserRole role = valueOf(type);
		if (role != null) {
			desc = role.getDesc();
		}
		return desc;
	}

	/**
	 * Mixes UserType.teacher (code 1) with UserRole codes. It is true for 1, 7 or 8 and false for
	 * everything else, including 5 and 6.
	 */
	public static boolean isTeacher(int type) {
		return type == UserType.teacher.getCode() 
				|| type == UserRole.headTeacher.getCode() 
				|| type == UserRole.headTeacher.getCode() 
				|| type == UserRole.substituteTeacher.getCode();
	}

	/**
	 * 用户类型
	 */
	public enum UserType {

		/** 教师 */
		teacher(1, "老师"),
		/** 家长 */
		patriarch(2, "家长"),
		/** 学生 */
		student(3, "学生"),
		/** 管理员 */
		administrator(4, "管理员"),
		/** E校通团队 */
		sysESchool(10000,"E校通团队"),
		/** 校长信箱 */
		principalMail(88888,"校长信箱"),
		
		
		/**
		 * The lone semicolon closes the constant list after the trailing comma, so the fields and
		 * methods below can follow.
		 */
		;
		
		private int code;

		private String desc;

		private UserType(int code, String desc) {
			this.code = code;
			this.desc = desc;
		}

		public final int getCode() {
			return code;
		}

		public final String getDesc() {
			return desc;
		}

		public final void setCode(int code) {
			this.code = code;
		}

		public final void setDesc(String desc) {
			this.desc = desc;
		}

	}
}
