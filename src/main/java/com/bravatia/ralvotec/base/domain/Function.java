/*
 * Names one function by id, name and description, in a serializable bean.
 */
package com.bravatia.ralvotec.base.domain;

import java.io.Serializable;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

public class Function implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * These fields are package-private, so any class in this package can read or write them
     * directly, bypassing the setters.
     */
    String functionDesc;

    String functionId;

    String functionName;

    public String getFunctionDesc() {
        return functionDesc;
    }

    public String getFunctionId() {
        return functionId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionDesc(String functionDesc) {
        this.functionDesc = functionDesc;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
