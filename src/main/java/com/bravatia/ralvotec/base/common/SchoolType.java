/*
 * Maps school stages to two-character string codes and labels. The codes keep their leading zero,
 * as in "04", and do not follow declaration order, since nursery is declared first with "04".
 */
package com.bravatia.ralvotec.base.common;

public enum SchoolType {

    nursery("04", "幼儿园"),

    primary("01", "小学"),

    junior("02", "初中"),

    senior("05", "高中"),

    primary_junior("03", "小，初"),

    junior_senior("06", "初，高");

    String code;
    String desc;

    private SchoolType(String code, String desc) {
        this.code = code;
        this.desc = desc;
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
