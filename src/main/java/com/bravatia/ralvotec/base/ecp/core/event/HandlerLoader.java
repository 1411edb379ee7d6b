/*
 * Immutable pair of a class and one of its methods; only code in this package can construct it,
 * and toString prints it as "Class#method".
 */
package com.bravatia.ralvotec.base.ecp.core.event;

import java.lang.reflect.Method;

/**
 * 事件接收者：所在类与OnEvent方法
 */
public class HandlerLoader {

	private final Class clazz;
	private final Method method;

	HandlerLoader(Class clazz, Method method) {
		this.clazz = clazz;
		this.method = method;
	}

	public Class getClazz() {
		return clazz;
	}

	public Method getMethod() {
		return method;
	}

	@Override
	public String toString() {
		return clazz.getName() + "#" + method.getName();
	}

}
