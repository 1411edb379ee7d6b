/*
 * Runs an event's registered OnEvent handler on the asynchronous thread pool, either tied to an
 * Event whose future yields the handler's result or fire-and-forget by name. Both paths go through
 * invoke, which finds the handler by event name, fetches its bean from the Spring context and
 * calls the method reflectively.
 */
package com.bravatia.ralvotec.base.ecp.core.event;

import com.bravatia.ralvotec.base.ecp.core.WebAppContextUtils;
import com.bravatia.ralvotec.base.ecp.core.exception.AppRuntimeException;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ReflectionUtils;

/**
 * 事件触发器，在线程池中异步调用事件的OnEvent接收者
 */
public class EventTrigger {
	final static Logger log = LoggerFactory.getLogger(EventTrigger.class);

	public static Event fire(final Event event, final Object... otherParams) {
		FutureTask<Object> futureTask = new FutureTask<Object>(new Callable<Object>() {
			@Override
			public Object call() {
				log.info("[ECP]-[ECP-FutureTask]开始处理" + event.getName() + "事件");
				return invoke(event.getName(), event, otherParams);
			}
		});
		// Attached before submission so the caller can wait on the returned event as soon as fire
		// returns; handler failures surface later through getEventResult.
		event.setFutureTask(futureTask);
		ThreadPoolComponent.getInstance().getAsynchronousService().submit(futureTask);
		return event;
	}

	/**
	 * 异步处理事件，事件的处理在独立线程中进行
	 * 
	 * @param eventname
	 *            事件名称
	 * @param otherParams
	 *            其他参数
	 */
	public static void fire(final String eventname, final Object... otherParams) {
		Runnable runnableTask = new Runnable() {
			@Override
			public void run() {
				log.info("[ECP]-[ECP-FutureTask]开始处理" + eventname + "事件");
				try {
					// No Event exists on this path, so a handler whose single parameter takes
					// Event fails, and the error is only logged because nothing waits for a
					// result.
					invoke(eventname, null, otherParams);
				} catch (Throwable e) {
					log.error("[ECP]-事件[" + eventname + "]处理失败", e);
				}
			}
		};
		ThreadPoolComponent.getInstance().getAsynchronousService().submit(runnableTask);
	}

	static Object invoke(String eventName, Event event, Object... otherParams) {
		Object result;
		HandlerLoader eventHandler = EventHandlersContainer.getEventHandler(eventName);
		try {
			// An unregistered event name is not an error: the call returns null.
			if (null == eventHandler) {
				log.warn("[ECP]-事件[" + eventName + "]没有指定接收者OnEvent，将不做任何处理");
				result = null;
			} else {
				log.debug("[ECP]-获取到事件[" + eventName + "]的Handler[" + eventHandler.toString() + "]");
				Object handler = WebAppContextUtils.getWebAppContext().getApplicationContext().getBean(eventHandler.getClazz());
				Class<?>[] handlerParameterTypes = eventHandler.getMethod().getParameterTypes();
				// A handler with one Event-compatible parameter gets the event itself; any other
				// signature gets otherParams as its arguments, so fire("x", "a", 1) calls
				// handler(String, Integer) with "a" and 1.
				if (handlerParameterTypes.length == 1 && handlerParameterTypes[0].isAssignableFrom(Event.class)) {
					if (event == null) {
						throw new AppRuntimeException("[ECP]-事件[" + eventName + "]的OnEvent接收者参数错误，期望Event对象，实际为空");
					}
					result = ReflectionUtils.invokeMethod(eventHandler.getMethod(), handler, event);
				} else {
					result = ReflectionUtils.invokeMethod(eventHandler.getMethod(), handler, otherParams);
				}
				if (log.isDebugEnabled()) {
					log.debug("[ECP]-事件[" + eventName + "]的OnEvent接收者处理结果：" + result);
				}
			}
			return result;
		} catch (Exception e) {
			// Every failure, including the missing-Event error above and reflection errors, is
			// rethrown as AppRuntimeException.
			throw new AppRuntimeException(e);
		}

	}

}
