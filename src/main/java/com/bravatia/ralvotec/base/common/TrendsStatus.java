/*
 * Tracks an item from pending review through deletion, checked and published states with boxed
 * Integer codes 0 to 3. The constants are declared in code order, so ordinal() matches getCode.
 * getCode returns an Integer, so compare it with equals.
 */
package com.bravatia.ralvotec.base.common;

public enum TrendsStatus {

    init(0, "初始待审核"),

    del(1, "删除"),

    check(2, "已审核待发布"),

    publish(3, "已发布并推送");

    Integer code;
    String desc;

    private TrendsStatus(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

}
