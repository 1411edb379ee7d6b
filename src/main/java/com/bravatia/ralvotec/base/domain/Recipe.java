/*
 * Holds one recipe: its id, the school id and name, a time range and a week, plus the RecipeDetail
 * entries that belong to it. Every accessor stores or returns the reference it is given.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Recipe implements Serializable {
    /**
     * Null until setRecipeDetails is called, since no constructor fills it. The setter keeps the
     * caller's list itself, so later changes made through that list show here.
     */
    private List<RecipeDetail> recipeDetails;
    private Integer recipeId;
    /** 学校ID */
    private String schoolId;
    /** 学校名称 */
    private String schoolName;
    /** 时间范围 */
    private String timeRange;

    public List<RecipeDetail> getRecipeDetails() {
        return recipeDetails;
    }

    public Integer getRecipeId() {
        return recipeId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTimeRange() {
        return timeRange;
    }

    /**
     * The week field is declared below this getter; field position has no effect on how Java
     * treats it.
     */
    public String getWeek() {
        return week;
    }

    /** 食谱的周次 */
    private String week;

    public void setRecipeDetails(final List<RecipeDetail> recipeDetails) {
        this.recipeDetails = recipeDetails;
    }

    public void setRecipeId(final Integer recipeId) {
        this.recipeId = recipeId;
    }

    public void setSchoolId(final String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(final String schoolName) {
        this.schoolName = schoolName;
    }

    public void setTimeRange(final String timeRange) {
        this.timeRange = timeRange;
    }

    public void setWeek(final String week) {
        this.week = week;
    }

    @Override
    public String toString() {
        // The recipeDetails list is printed through each element's own toString.
        return ReflectionToStringBuilder.toString(this);
    }
}
