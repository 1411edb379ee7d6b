/*
 * Names the user and membership operations carried in notices, each with a string code. Every code
 * equals the constant's name except updateUserInfo, whose code is "update". Use getCode rather
 * than name() when writing or matching the stored string.
 */
package com.bravatia.ralvotec.base.common;

public enum NoticeOperate {

    addTeacherToSchool("addTeacherToSchool"),

    addTeacherToClass("addTeacherToClass"),

    addStudent("addStudent"),

    addParent("addParent"),

    deleteTeacherFromSchool("deleteTeacherFromSchool"),

    deleteTeacherFromClass("deleteTeacherFromClass"),

    deleteTeacher("deleteTeacher"),

    deleteStudent("deleteStudent"),

    deleteParent("deleteParent"),

    updateUserInfo("update"),

    deleteStudentFromClass("deleteStudentFromClass"),

    addStudentToClass("addStudentToClass"),

    addParentToStudent("addParentToStudent");

    private String code;

    private NoticeOperate(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }
}
