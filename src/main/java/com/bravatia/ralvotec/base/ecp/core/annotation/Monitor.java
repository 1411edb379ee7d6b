/*
 * Marks a method whose calls MonitorInterceptor times and logs; that interceptor never reads
 * value.
 */
package com.bravatia.ralvotec.base.ecp.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 配置监控注解，方法上
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Monitor {

    String value() default "";
}
