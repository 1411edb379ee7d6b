/*
 * One region-bound piece of a mixed message body: a source, the region it fills and its element
 * type code.
 */
package com.bravatia.ralvotec.base.domain;

import com.bravatia.ralvotec.base.common.ContentType;

import java.io.Serializable;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Element implements Serializable {

    // 元素类型
    private String elementType;

    // 区域 ID
    private String regionId;

    // 素材地址
    private String src;

    /**
     * Stores type.getCode() rather than the enum, so type must be non-null; src and regionId are
     * stored without checks.
     */
    public static Element buildElement(String src, String regionId, ContentType type) {
        final Element element = new Element();
        element.setSrc(src);
        element.setRegionId(regionId);
        element.setElementType(type.getCode());
        return element;
    }

    public String getElementType() {
        return this.elementType;
    }

    public String getRegionId() {
        return this.regionId;
    }

    public String getSrc() {
        return this.src;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    /**
     * This is the key that Content.getElementByRegionId matches on, so an element whose regionId
     * is null is never found there.
     */
    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }

}
