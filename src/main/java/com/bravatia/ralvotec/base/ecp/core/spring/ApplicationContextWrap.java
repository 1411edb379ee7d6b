package com.bravatia.ralvotec.base.ecp.core.spring;

import org.springframework.context.ApplicationContext;

/**
 * <p>
 * 静态持有 applicationContext, 供非IOC环境的类获取 Bean
 * </p>
 */
public class ApplicationContextWrap {

    /**
     * Static holder shared across the class loader. It stays null until setApplicationContext
     * runs, so earlier calls to getApplicationContext return null.
     */
    private static ApplicationContext applicationContext;

    /**
     * Gets the application context.
     *
     * @return the application context
     */
    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    /**
     * Sets the application context.
     *
     * @param applicationContext the new application context
     */
    public static void setApplicationContext(final ApplicationContext applicationContext) {
        ApplicationContextWrap.applicationContext = applicationContext;
    }

}
