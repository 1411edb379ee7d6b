/*
 * Runs each method annotated with Send, then fires an event named by the annotation through
 * EventTrigger with the call's arguments. A returned Event is renamed and fired; any other result
 * fires by name only. Nothing fires when the method throws.
 */
package com.bravatia.ralvotec.base.ecp.core.aop;

import com.bravatia.ralvotec.base.ecp.core.annotation.Send;
import com.bravatia.ralvotec.base.ecp.core.event.Event;
import com.bravatia.ralvotec.base.ecp.core.event.EventTrigger;
import com.bravatia.ralvotec.base.ecp.core.exception.AppRuntimeException;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Aspect
public class EventInterceptor {
    private static final Logger log = LoggerFactory.getLogger(EventInterceptor.class);

    @Around("@annotation(send)")
    public Object invoke(ProceedingJoinPoint pjp, Send send) {
        Object[] args = pjp.getArgs();
        Object result = null;
        try {
            result = pjp.proceed(args);
        } catch (Throwable e) {
            throw new AppRuntimeException(e);
        }
        // getClass must be Event or a supertype of it, so an instance of an Event subclass is
        // fired by name only, and its object is not sent.
        if (result != null && result.getClass().isAssignableFrom(Event.class)) {
            Event event = (Event) result;
            event.setName(send.name());
            EventTrigger.fire(event, args);
        } else {
            EventTrigger.fire(send.name(), args);
        }
        return result;
    }
}
