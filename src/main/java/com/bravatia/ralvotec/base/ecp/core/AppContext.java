/*
 * Defines an application context that stores named attributes, reads init parameters, opens
 * resources as streams and exposes the Spring ApplicationContext.
 */
package com.bravatia.ralvotec.base.ecp.core;

import java.io.InputStream;

import org.springframework.context.ApplicationContext;

/**
 * web应用上下文:拥有页面Context特性,可以setAttribute getAttribute
 */
public interface AppContext {

    /**
     *  setAttribute
     */
    void setAttribute(String key, Object application);

    /**
     * Reads back a value stored under that name by setAttribute.
     */
    Object getAttribute(String attributeName);

    /**
     *  getInitParameter
     */
    String getInitParameter(String paramName);

    /**
     *  removeAttribute
     */
    void removeAttribute(String attributeName);

    /**
     * getResourceAsStream
     */
    InputStream getResourceAsStream(String path);

    /**
     * getApplicationContext
     */
    ApplicationContext getApplicationContext();
}
