/*
 * Looks up Spring beans for code outside Spring's injection. Each overload first fetches the root
 * web application context stored in the given servlet context, then asks it for a bean by type, by
 * name, or by name with arguments.
 */
package com.bravatia.ralvotec.base.utils;

import javax.servlet.ServletContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 功能描述：服务获取工具类，用以在 非Spring环境下获取spring托管的Bean
 */
public class WebApplicationContextWrapUtils extends
		WebApplicationContextUtils {

	private static final Logger log = LoggerFactory
			.getLogger(WebApplicationContextWrapUtils.class);

	public static Object getBean(Class<?> requiredType, ServletContext sc) {
		return getWebApplicationContext(sc).getBean(requiredType);
	}

	public static Object getBean(String name, ServletContext sc) {
		return getWebApplicationContext(sc).getBean(name);
	}

	/**
	 * The trailing arguments are handed to the context as explicit bean construction arguments.
	 */
	public static Object getBean(String name, ServletContext sc, Object... args) {
		return getWebApplicationContext(sc).getBean(name, args);
	}
}
