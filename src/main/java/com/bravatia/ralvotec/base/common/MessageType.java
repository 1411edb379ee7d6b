/*
 * Enumerates message types as numeric codes with display labels, and getDescByCode maps a stored
 * code back to its label. Constants are not declared in code order: ptp comes first with code 2,
 * so ordinal() is no substitute for getCode.
 */
package com.bravatia.ralvotec.base.common;

public enum MessageType {

    ptp(2, "点对点消息"),

    notice(1, "通知"),

    homework(10, "作业"),

    noticeResponse(11, "通知回复"),

    homeSchoolNotice(12, "家校信息"),

    homeSchoolNoticeResponse(121, "家校信息回复"),

    officeNotice(13, "办公信息"),

    officeNoticeResponse(131, "办公信息回复"),

    groupChat(3, "群聊"),

    activation(4, "激活码"),

    order(6, "订购"),

    systemPush(5, "系统推送信息"),

    token(7, "html5应用token"),

    announcement(8, "学校公告推送"),

    infantInformation(9, "幼儿资讯推送");

    private int code;
    private String desc;

    private MessageType(int code, String desc) {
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

    /**
     * Scans the constants in declaration order and returns the label of the first whose code
     * equals cd, so 121 gives homeSchoolNoticeResponse's label. An unknown code returns null, and
     * a null cd throws NullPointerException when it is unboxed.
     */
    public static String getDescByCode(Integer cd) {
        for (MessageType t : MessageType.values()) {
            if (t.getCode() == cd.intValue()) {
                return t.getDesc();
            }
        }
        return null;
    }
}
