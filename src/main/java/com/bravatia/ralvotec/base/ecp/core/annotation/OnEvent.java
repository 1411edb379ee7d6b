/*
 * Marks a method with the name of an event it is to receive; value has no default.
 */
package com.bravatia.ralvotec.base.ecp.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 配置事件接收注解，方法上增加
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnEvent {
    String value();
}
