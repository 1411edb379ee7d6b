/*
 * Marks a method whose call EventInterceptor follows by firing the event given by name; that
 * interceptor never reads asyn.
 */
package com.bravatia.ralvotec.base.ecp.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 配置事件发送注解，方法上
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Send {

    String name();

    @Deprecated
    boolean asyn() default false;

}
