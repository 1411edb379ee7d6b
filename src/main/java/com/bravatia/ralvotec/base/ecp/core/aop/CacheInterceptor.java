/*
 * Wraps each method annotated with CacheElement around an ehcache-backed cache region named by an
 * md5 digest of a chosen cache class. A get operation builds a per-call key from the method name
 * and arguments, calls the method only on a miss and stores its result. Add, delete and update
 * clear the whole region and then call the method. The region comes from the element's cacheClass;
 * failing that, from the target class's Cache annotation; failing that, from the target class
 * itself.
 */
package com.bravatia.ralvotec.base.ecp.core.aop;

import com.bravatia.ralvotec.base.ecp.core.annotation.Cache;
import com.bravatia.ralvotec.base.ecp.core.annotation.CacheElement;
import com.bravatia.ralvotec.base.ecp.core.cache.CacheClient;
import com.bravatia.ralvotec.base.ecp.core.cache.CacheClientFactory;
import com.bravatia.ralvotec.base.ecp.core.cache.CacheOperator;
import com.bravatia.ralvotec.base.ecp.core.event.Event;
import com.bravatia.ralvotec.base.ecp.core.exception.AppRuntimeException;
import com.bravatia.ralvotec.base.utils.DigestUtils;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 缓存拦截器，使用ehcache缓存方法结果
 */
@Aspect
public class CacheInterceptor {
    private static final Logger log = LoggerFactory.getLogger(CacheInterceptor.class);

    /**
     * For class a.b.C the key is "a.b" followed by "a.b.C", giving "a.ba.b.C"; invoke then hashes
     * this with md5.
     */
    private String getCacheKey(ProceedingJoinPoint pjp, Class cacheClass) {
        Package pkg = cacheClass.getPackage();
        return new StringBuilder(pkg.getName()).append(cacheClass.getName()).toString();
    }

    private Object opCacheWithNoQuery(ProceedingJoinPoint pjp, String className, CacheClient cacheClient) {
        // The region is cleared before the call, so it is emptied even when the method then
        // throws.
        cacheClient.removeAllElement(className);
        Object result = null;
        try {
            result = pjp.proceed();
        } catch (Throwable e) {
            // Any throwable from the method reaches callers wrapped in an AppRuntimeException.
            throw new AppRuntimeException(e);
        }
        return result;
    }

    private Object opCacheWithQuery(ProceedingJoinPoint pjp, CacheElement ele, String className, CacheClient cacheClient) {
        Object[] args = pjp.getArgs();
        if (log.isDebugEnabled()) {
            log.debug("{}-{}的请求参数{}", new Object[]{pjp.getTarget().getClass().getSimpleName(), pjp.getSignature().getName(), args});
        }
        Object elementKey = "";
        if (args == null) {
            elementKey = "";
        } else if (args.length == 1 && args[0] != null && args[0].getClass().isAssignableFrom(Event.class)) {
            Event event = (Event) args[0];
            elementKey = event.getSource();
        } else {
            // Arguments whose toString leaves out their state produce equal keys and so share one
            // entry.
            elementKey = Arrays.toString(args);
        }

        String methodKey = null;
        try {
            // A method find called with args 1 and 2 hashes "find[1, 2]"; overloads with equal
            // names and arguments in one region share an entry.
            methodKey = DigestUtils.md5(new StringBuilder(pjp.getSignature().getName()).append(elementKey).toString());
        } catch (NoSuchAlgorithmException e) {
            throw new AppRuntimeException(e);
        }

        Object result = cacheClient.getFromCache(className, methodKey);
        // A cached null cannot be told apart from a miss, so a method returning null is called
        // again every time.
        if (result == null) {
            log.debug("[ECP]-从缓存中未取到值，invoke{}进行取值", pjp.getSignature().getName());
            try {
                result = pjp.proceed();
            } catch (Throwable e) {
                throw new AppRuntimeException(e);
            }
            cacheClient.putIntoCache(className, methodKey, result, ele.timeToLive(), ele.timeToIdle());
        } else {
            log.debug("[ECP]-从缓存中取值：{}，直接返回，不调用方法取值", result);
        }
        return result;
    }

    @Around("@annotation(ele)")
    public Object invoke(ProceedingJoinPoint pjp, CacheElement ele) {
        Class cacheClass = null;
        // DEFAULT on the element defers to the class-level Cache annotation, which is then
        // required.
        if (Cache.DEFAULT.class.equals(ele.cacheClass())) {
            // Cache is not marked inherited, so it must sit on the target's own runtime class; an
            // annotated superclass alone is not enough.
            Cache cache = pjp.getTarget().getClass().getAnnotation(Cache.class);
            if (cache == null) {
                throw new AppRuntimeException("CacheElement:[" + pjp.getSignature().getName() + "]的类必须包含注解Cache");
            }
            if (Cache.DEFAULT.class.equals(cache.cacheClass())) {
                cacheClass = pjp.getTarget().getClass();
            } else {
                cacheClass = cache.cacheClass();
            }
        } else {
            cacheClass = ele.cacheClass();
        }
        String cacheKey = getCacheKey(pjp, cacheClass);
        if (log.isDebugEnabled()) {
            log.debug("cacheClass：{}", cacheKey);
        }
        String className = null;
        try {
            // Every method that resolves to the same cache class shares this region, so a write
            // operation on any of them clears the cached reads of all of them.
            className = DigestUtils.md5(cacheKey);
        } catch (NoSuchAlgorithmException e) {
            throw new AppRuntimeException(e);
        }
        try {
            CacheClient cacheClient = CacheClientFactory.getCacheClient("ehcache");

            if (ele.op().equals(CacheOperator.add) || ele.op().equals(CacheOperator.delete) || ele.op().equals(CacheOperator.update)) {
                return opCacheWithNoQuery(pjp, className, cacheClient);
            } else if (ele.op().equals(CacheOperator.get)) {
                return opCacheWithQuery(pjp, ele, className, cacheClient);
            } else {
                throw new AppRuntimeException("CacheElement" + pjp.getSignature().getName() + "CacheOperator错误");
            }
        } catch (Exception e) {
            // Failures from the cache client or the helpers, including the method's own wrapped
            // errors, are wrapped again with the target class and method name.
            throw new AppRuntimeException("[ECP]-处理" + pjp.getTarget().getClass().getSimpleName() + "-" + pjp.getSignature().getName() + "的缓存异常", e);
        }
    }
}
