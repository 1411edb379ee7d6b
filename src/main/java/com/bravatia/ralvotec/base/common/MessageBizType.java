/*
 * Enumerates business categories of messages, each pairing a numeric code with a display label
 * read through getCode and getDesc. Codes do not follow declaration order: token is 8 and score is
 * 9, though both are declared after scoreUpdate with 11. So neither ordinal() nor position can
 * stand in for the code.
 */
package com.bravatia.ralvotec.base.common;

public enum MessageBizType {

    message(0, "消息"),

    homework(1, "作业"),

    attendance(2, "考勤"),

    assessment(3, "评价"),

    syllabusUpdate(4, "课程表更新"),

    updateUser(5, "用户信息更新"),

    updateContacts(6, "联系人信息更新"),

    scoreUpdate(11, "成绩单更新"),

    token(8, "html5应用token"),

    announcement(11, "学校公告推送"),

    infantInformation(12, "幼儿资讯推送"),

    onKeyPush(13, "一键推荐"),

    score(9, "成绩");

    private int code;
    private String desc;

    private MessageBizType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getDesc() {
        return this.desc;
    }

    /**
     * Changes the code on the single shared constant, so every later getCode on it anywhere in the
     * JVM sees the new value.
     */
    public final void setCode(int code) {
        this.code = code;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }
}
