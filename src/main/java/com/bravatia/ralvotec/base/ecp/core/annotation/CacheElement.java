/*
 * Marks a method for CacheInterceptor, naming the cache and the lifetime values it passes to the
 * cache client.
 */
package com.bravatia.ralvotec.base.ecp.core.annotation;

import com.bravatia.ralvotec.base.ecp.core.cache.CacheOperator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 配置缓存操作类型
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CacheElement {

    /**
     * get reads through the cache, while add, delete and update clear the whole cache before the
     * call.
     */
    CacheOperator op() default CacheOperator.get;

    /**
     * 配置缓存类名
     */
    Class<?> cacheClass() default Cache.DEFAULT.class;

    /**
     * 配置缓存存活时间
     */
    int timeToLive() default 18000;

    /**
     * 配置缓存空闲时间
     */
    int timeToIdle() default 300;
}
