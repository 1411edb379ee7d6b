package com.bravatia.ralvotec.base.common;

/**
 * 消息接收者类型枚举
 */
public enum ReceiverType {

    other("other");

    private String code;

    private ReceiverType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
