/*
 * Maps platform roles to integer codes and display labels. Codes run 0 to 8 in declaration order,
 * so ordinal() equals getCode for each constant. Reordering or inserting constants would break
 * that match.
 */
package com.bravatia.ralvotec.base.common;

/**
 * 平台角色类型枚举
 */
public enum RoleType {

    sys(0, "系统管理员"),

    teacher(1, "老师"),

    parent(2, "家长"),

    student(3, "学生"),

    agent(4, "代理"),

    schoolMaster(5, "学校管理员"),

    gradeMaster(6, "年级管理员"),

    adviser(7, "班主任"),

    nonAdviser(8, "科任老师");

    private int code;
    private String desc;

    private RoleType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

}
