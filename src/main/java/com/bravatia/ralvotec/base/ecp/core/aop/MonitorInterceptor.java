/*
 * Times each method annotated with Monitor using a Spring StopWatch, and logs the short summary at
 * info level whether the method returns or throws.
 */
package com.bravatia.ralvotec.base.ecp.core.aop;

import com.bravatia.ralvotec.base.ecp.core.annotation.Monitor;

import lombok.SneakyThrows;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StopWatch;

@Aspect
public class MonitorInterceptor {
    private static final Logger log = LoggerFactory.getLogger(MonitorInterceptor.class);

    /**
     * SneakyThrows lets the method's own throwable pass through unchanged without declaring it.
     */
    @SneakyThrows
    @Around("@annotation(monitor)")
    public Object monitor(ProceedingJoinPoint pjp, Monitor monitor) {
        StopWatch stopWatch = new StopWatch(this.getClass().getSimpleName());
        try {
            stopWatch.start(pjp.getSignature().getName());
            return pjp.proceed();
        } finally {
            stopWatch.stop();
            log.info(stopWatch.shortSummary());
        }
    }
}
