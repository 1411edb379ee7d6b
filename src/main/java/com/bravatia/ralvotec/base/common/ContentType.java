/*
 * Message content kinds, each paired with a code string; image's code "img" differs from its name,
 * so code-based lookups need getCode, not name().
 */
package com.bravatia.ralvotec.base.common;

/**
 * 消息内容类型枚举
 */
public enum ContentType {

    text("text"),

    image("img"),

    video("video"),

    voice("voice"),

    mix("mix");

    private String code;

    private ContentType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
