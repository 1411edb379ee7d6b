/*
 * Static registry mapping an event name to the class and method that handle it; registering the
 * same name again replaces the earlier handler, and lookup of an unknown name returns null.
 */
package com.bravatia.ralvotec.base.ecp.core.event;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按事件名登记OnEvent接收者，每个事件一个接收者
 */
public class EventHandlersContainer {

	private static final Map<String, HandlerLoader> handlers = new ConcurrentHashMap<String, HandlerLoader>();

	public static void addEventHandler(String eventName, Class clazz, Method method) {
		handlers.put(eventName, new HandlerLoader(clazz, method));
	}

	public static HandlerLoader getEventHandler(String eventName) {
		return handlers.get(eventName);
	}

}
