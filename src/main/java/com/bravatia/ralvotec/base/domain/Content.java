/*
 * Describes the body of a message in one of two forms: a mix of elements, each bound to a region,
 * or a single media source with optional width, height and duration. Each of the two factories
 * fills the fields for its own form. getElementByRegionId looks up a region, and it works only on
 * the mixed form.
 */
package com.bravatia.ralvotec.base.domain;

import com.bravatia.ralvotec.base.common.ContentType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Content implements Serializable {

    // 内容类型
    private String contentType;

    // 元素列表
    private List<Element> elements;

    // 高
    private String height;

    // 音频时长
    private String length;

    // 内容
    private String src;

    // 宽
    private String width;

    /**
     * Arrays.asList wraps the varargs array in a fixed-size list, so a later add or remove through
     * getElements throws UnsupportedOperationException; with no elements the list is empty, and
     * width, height and length stay null.
     */
    public static Content mix(String src, Element... elements) {
        final Content content = new Content();
        content.setContentType(ContentType.mix.getCode());
        content.setSrc(src);
        content.setElements(Arrays.asList(elements));
        return content;
    }

    /**
     * Leaves elements null, so getElementByRegionId must not be called on the result; contentType
     * must be non-null because its code is read here.
     */
    public static Content noMix(String src, ContentType contentType, String width, String height,
        String length) {
        final Content content = new Content();
        content.setSrc(src);
        content.setContentType(contentType.getCode());
        content.setWidth(width);
        content.setHeight(height);
        content.setLength(length);
        return content;
    }

    public String getContentType() {
        return this.contentType;
    }

    /**
     * 根据 regionId 获取对应的元素
     */
    public Element getElementByRegionId(String regionId) {
        // Throws NullPointerException when elements is null, which is always so for content built
        // by noMix.
        final Iterator<Element> iterator = this.elements.iterator();
        while (iterator.hasNext()) {
            final Element element = iterator.next();
            // Returns the first match in list order; regionId must be non-null, and an element
            // whose regionId is null never matches, so with no match the method returns null.
            if (regionId.equals(element.getRegionId())) {
                return element;
            }
        }
        return null;
    }

    public List<Element> getElements() {
        return this.elements;
    }

    public String getHeight() {
        return this.height;
    }

    public String getLength() {
        return this.length;
    }

    public String getSrc() {
        return this.src;
    }

    public String getWidth() {
        return this.width;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setElements(List<Element> elements) {
        this.elements = elements;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }

}
