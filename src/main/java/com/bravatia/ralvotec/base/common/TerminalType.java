/*
 * Lists client terminal kinds as two-character string codes with display labels, and
 * getTerminalByCode turns a code back into its label.
 */
package com.bravatia.ralvotec.base.common;

/**
 * 终端类型类型枚举
 */
public enum TerminalType {

    pc("01", "PC端"),

    phone("02", "手机客户端"),

    sms("03", "短信客户端"),

    ios("40", "IOS客户端"),

    iphone("41", "iphone"),

    itouch("42", "itouch"),

    ipad("43", "ipad"),

    android("50", "安卓客户端"),

    system("99", "系统"),

    unknow("00", "未知");

    private String code;
    private String desc;

    private TerminalType(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Compares cd against each code in declaration order and returns the matching label, so "41"
     * gives "iphone". An unmatched code returns null, and a null cd throws NullPointerException
     * because equals is called on it.
     */
    public static String getTerminalByCode(String cd) {
        for (TerminalType t : TerminalType.values()) {
            if (cd.equals(t.getCode())) {
                return t.getDesc();
            }
        }
        return null;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

}
