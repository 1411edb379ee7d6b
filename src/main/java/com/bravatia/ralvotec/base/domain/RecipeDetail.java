/*
 * One entry of a recipe: its own detail id, a name, a dishes string and the recipeId that ties it
 * to a Recipe. The ids are boxed Integers, so they stay null until set.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class RecipeDetail implements Serializable {

    private Integer detailId;
    private String dishes;
    private String name;
    /** 食谱Id */
    private Integer recipeId;

    public Integer getDetailId() {
        return detailId;
    }

    public String getDishes() {
        return dishes;
    }

    public String getName() {
        return name;
    }

    /**
     * Nothing here copies this value from a Recipe; whoever builds the entry must set it to match
     * Recipe.getRecipeId.
     */
    public Integer getRecipeId() {
        return recipeId;
    }

    public void setDetailId(final Integer detailId) {
        this.detailId = detailId;
    }

    public void setDishes(final String dishes) {
        this.dishes = dishes;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setRecipeId(final Integer recipeId) {
        this.recipeId = recipeId;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
