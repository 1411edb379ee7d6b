package com.bravatia.ralvotec.base.ecp.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read at runtime by CacheInterceptor; Cache.DEFAULT means the annotated class itself names the
 * cache.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cache {

    /**
     * 配置缓存类名
     */
    Class<?> cacheClass() default DEFAULT.class;

    /**
     * 未配置缓存类名时的默认标记
     */
    final class DEFAULT {
    }
}
