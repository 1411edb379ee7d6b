/*
 * Describes a screen layout as a width, a height and an ordered list of regions. It can be built
 * through plain setters or through setup methods that return the same object, so calls can be
 * chained.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Layout implements Serializable {
    /**
     * One shared static instance. The chain adds TOP, then BOTTOM_LEFT, then BOTTOM_RIGHT, so
     * regions holds three entries in that order; calling setupRegion or a setter on it changes it
     * for all code that reads it.
     */
    public final static Layout TOP_FULL_BOTTOM_HALF = new Layout()
            .setupWidth("100%")
            .setupHeight("100%")
            .setupRegion(Region.TOP)
            .setupRegion(Region.BOTTOM_LEFT)
            .setupRegion(Region.BOTTOM_RIGHT);
    private String height;
    private List<Region> regions;
    private String width;

    public String getHeight() {
        return height;
    }

    public List<Region> getRegions() {
        return regions;
    }

    public String getWidth() {
        return width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Replaces the list outright, so regions added earlier through setupRegion are dropped.
     */
    public void setRegions(List<Region> regions) {
        this.regions = regions;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public Layout setupHeight(String height) {
        this.height = height;
        return this;
    }

    /**
     * Creates the list on first use, so a fresh Layout has null regions until one is added;
     * duplicates and null values are appended as given.
     */
    public Layout setupRegion(Region region) {
        if (regions == null) {
            regions = new ArrayList<>();
        }
        regions.add(region);
        return this;
    }

    public Layout setupWidth(String width) {
        this.width = width;
        return this;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
