/*
 * Describes a rectangular screen area by an id and CSS-style position and size strings. The plain
 * setters follow bean style, while each setup method sets the same field and returns this so calls
 * can chain. Three preset instances built that way split the area into an upper half and two lower
 * quarters.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Region implements Serializable {

    /**
     * These region ids are plain strings. Only top, bottom_left and bottom_right get a preset
     * below; bottom and middle exist here only as ids.
     */
    public static final String REGION_ID_BOTTOM = "bottom";

    public static final String REGION_ID_BOTTOM_LEFT = "bottom_left";
    public static final String REGION_ID_BOTTOM_RIGHT = "bottom_right";

    public static final String REGION_ID_MIDDLE = "middle";

    public static final String REGION_ID_TOP = "top";
    /**
     * Full width and upper half, starting at top "0". Left, right and bottom stay null. The
     * presets are shared static objects, so any setter call on one changes it for every user.
     */
    public static final Region TOP = new Region().setupRegionId(REGION_ID_TOP).setupWidth("100%").setupHeight("50%").setupTop("0");

    /**
     * Lower-left quarter: 50% by 50%, starting halfway down at the left edge.
     */
    public static final Region BOTTOM_LEFT = new Region().setupRegionId(REGION_ID_BOTTOM_LEFT).setupWidth("50%").setupHeight("50%").setupTop("50%").setupLeft("0");

    /**
     * Lower-right quarter of the same size, shifted 50% from the left. Together with BOTTOM_LEFT
     * it fills the lower half.
     */
    public static final Region BOTTOM_RIGHT = new Region().setupRegionId(REGION_ID_BOTTOM_RIGHT).setupWidth("50%").setupHeight("50%").setupTop("50%")
            .setupLeft("50%");

    /**
     * All position and size values are kept as strings such as "50%" or "0" and are never parsed
     * here; null means not set.
     */
    private String bottom;

    private String height;

    private String left;

    private String regionId;

    private String right;

    private String top;

    private String width;

    public String getBottom() {
        return this.bottom;
    }

    public String getHeight() {
        return this.height;
    }

    public String getLeft() {
        return this.left;
    }

    public String getRegionId() {
        return this.regionId;
    }

    public String getRight() {
        return this.right;
    }

    public String getTop() {
        return this.top;
    }

    public String getWidth() {
        return this.width;
    }

    public void setBottom(final String bottom) {
        this.bottom = bottom;
    }

    public void setHeight(final String height) {
        this.height = height;
    }

    public void setLeft(final String left) {
        this.left = left;
    }

    public void setRegionId(final String regionId) {
        this.regionId = regionId;
    }

    public void setRight(final String right) {
        this.right = right;
    }

    public void setTop(final String top) {
        this.top = top;
    }

    public void setWidth(final String width) {
        this.width = width;
    }

    /**
     * Has the same effect as setBottom but returns this, which is what lets the presets above
     * chain their calls.
     */
    public Region setupBottom(final String bottom) {
        this.bottom = bottom;
        return this;
    }

    public Region setupHeight(final String height) {
        this.height = height;
        return this;
    }

    public Region setupLeft(final String left) {
        this.left = left;
        return this;
    }

    public Region setupRegionId(final String regionId) {
        this.regionId = regionId;
        return this;
    }

    public Region setupRight(final String right) {
        this.right = right;
        return this;
    }

    public Region setupTop(final String top) {
        this.top = top;
        return this;
    }

    public Region setupWidth(final String width) {
        this.width = width;
        return this;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }

}
