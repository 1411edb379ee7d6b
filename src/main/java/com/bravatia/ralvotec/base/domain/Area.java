/*
 * Holds one area record as a serializable bean with fifteen fields, each read by a getter and
 * written by a setter named after it. Every field is a boxed type, so any value never set reads as
 * null. No method derives one field from another, and toString lists all of them by reflection.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Area implements Serializable {

    /**
     * Set explicitly, so Java serialization compares this value rather than a computed hash;
     * changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 地址编号
     */
    private java.lang.String areaId;
    /**
     * 地址名称
     */
    private java.lang.String city;
    /**
     * 地址类型
     */
    private java.lang.String cityType;
    /**
     * 企业注册
     */
    private java.lang.Integer govt;
    /**
     * 关键字
     */
    private java.lang.String keyword;
    /**
     * 数字编号
     */
    private java.lang.Integer numberId;
    /**
     * 排序方式
     */
    private java.lang.Integer orderStr;
    /**
     * 邮政编码
     */
    private java.lang.String post;
    /**
     * 拼音前缀
     */
    private java.lang.String preceding;
    /**
     * 路径
     */
    private java.lang.String prepath;
    /**
     * 级别
     */
    private java.lang.Integer rank;
    /**
     * 是否为终层
     */
    private java.lang.Integer root;
    /**
     * 是否启用
     */
    private java.lang.Integer serviceflag;
    /**
     * 缩写
     */
    private java.lang.String shortening;
    /**
     * 拼音
     */
    private java.lang.String spell;

    /**
     * Getters return the field directly with no default, so callers must handle null for any field
     * never set.
     */
    public java.lang.String getAreaId() {
        return this.areaId;
    }

    public java.lang.String getCity() {
        return this.city;
    }

    public java.lang.String getCityType() {
        return this.cityType;
    }

    /**
     * Returns a boxed Integer; unboxing it into an int when unset throws NullPointerException.
     */
    public java.lang.Integer getGovt() {
        return this.govt;
    }

    public java.lang.String getKeyword() {
        return this.keyword;
    }

    public java.lang.Integer getNumberId() {
        return this.numberId;
    }

    public java.lang.Integer getOrderStr() {
        return this.orderStr;
    }

    public java.lang.String getPost() {
        return this.post;
    }

    public java.lang.String getPreceding() {
        return this.preceding;
    }

    public java.lang.String getPrepath() {
        return this.prepath;
    }

    public java.lang.Integer getRank() {
        return this.rank;
    }

    public java.lang.Integer getRoot() {
        return this.root;
    }

    public java.lang.Integer getServiceflag() {
        return this.serviceflag;
    }

    public java.lang.String getShortening() {
        return this.shortening;
    }

    public java.lang.String getSpell() {
        return this.spell;
    }

    /**
     * Setters accept any value, including null or an empty string, and overwrite the field without
     * checking it against rank, prepath or the other fields.
     */
    public void setAreaId(java.lang.String value) {
        this.areaId = value;
    }

    public void setCity(java.lang.String value) {
        this.city = value;
    }

    public void setCityType(java.lang.String value) {
        this.cityType = value;
    }

    public void setGovt(java.lang.Integer value) {
        this.govt = value;
    }

    public void setKeyword(java.lang.String value) {
        this.keyword = value;
    }

    public void setNumberId(java.lang.Integer value) {
        this.numberId = value;
    }

    public void setOrderStr(java.lang.Integer value) {
        this.orderStr = value;
    }

    public void setPost(java.lang.String value) {
        this.post = value;
    }

    public void setPreceding(java.lang.String value) {
        this.preceding = value;
    }

    /**
     * Nothing here keeps prepath in step with areaId or rank; a caller that changes one must
     * update the others itself.
     */
    public void setPrepath(java.lang.String value) {
        this.prepath = value;
    }

    public void setRank(java.lang.Integer value) {
        this.rank = value;
    }

    public void setRoot(java.lang.Integer value) {
        this.root = value;
    }

    public void setServiceflag(java.lang.Integer value) {
        this.serviceflag = value;
    }

    public void setShortening(java.lang.String value) {
        this.shortening = value;
    }

    public void setSpell(java.lang.String value) {
        this.spell = value;
    }

    /**
     * Prints every instance field by reflection, skipping the static serialVersionUID, so a newly
     * added field appears in the output automatically.
     */
    @Override
    public String toString() {

        return ReflectionToStringBuilder.toString(this);
    }

}
