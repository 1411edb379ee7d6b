/*
 * Carries a method's outcome: a success flag, a description and a map of named extra values.
 * Instances come only from fail or success. The setters return the same object so calls can be
 * chained, as in Result.fail("x").setParam("k", v).
 */
package com.bravatia.ralvotec.base.common;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 方法返回对象
 * 
 */
public class Result {

    private static final Logger log = LoggerFactory.getLogger(Result.class);

    private String desc;
    private boolean success;
    private Map<String, Object> param = new HashMap<String, Object>();

    private Result() {

    }

    private Result(boolean success, String desc) {
        this.success = success;
        this.desc = desc;
    }

    public static Result fail(String desc) {
        return new Result(false, desc);
    }

    public static Result success() {
        return new Result(true, "");
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns null both for an absent key and for a key stored with a null value, since the
     * backing HashMap accepts nulls.
     */
    public Object getParamValueByKey(String key) {
        return param.get(key);
    }

    public boolean isSuccess() {
        return success;
    }

    public Result setDesc(String desc) {

        this.desc = desc;

        return this;
    }

    public Result setParam(String key, Object v) {

        param.put(key, v);

        return this;
    }

    @Override
    public String toString() {

        return ReflectionToStringBuilder.toString(this);
    }

}
