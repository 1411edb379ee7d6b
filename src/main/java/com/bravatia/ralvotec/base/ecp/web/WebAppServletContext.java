/*
 * Adapts a servlet ServletContext to the WebAppContext interface, so callers can reach attributes,
 * init parameters, resources and the Spring root context through one type. Every method delegates
 * to the single servletContext field and nothing is cached, so each result reflects the
 * container's state at call time. The context is given at construction and can be swapped later
 * through setServletContext, after which every call goes to the new one.
 */
package com.bravatia.ralvotec.base.ecp.web;

import com.bravatia.ralvotec.base.ecp.core.WebAppContext;

import java.io.InputStream;

import javax.servlet.ServletContext;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * @see WebAppContext
 */
public class WebAppServletContext implements WebAppContext {

    private ServletContext servletContext;

    /**
     * Instantiates a new web app servlet context.
     *
     * @param servletContext the servlet context
     */
    public WebAppServletContext(final ServletContext servletContext) {
        this.servletContext = servletContext;
    }

    /*
     * (non-Javadoc)
     * @see com.bravatia.ralvotec.base.ecp.core.WebAppContext#getApplicationContext()
     */
    @Override
    public ApplicationContext getApplicationContext() {
        // WebApplicationContextUtils reads the root web application context that Spring stores as
        // a servlet context attribute; it returns null, not an error, if that context has not been
        // published yet.
        return WebApplicationContextUtils.getWebApplicationContext(servletContext);
    }

    /*
     * (non-Javadoc)
     * @see com.bravatia.ralvotec.base.ecp.core.WebAppContext#getAttribute(java.lang.String)
     */
    @Override
    public Object getAttribute(final String key) {
        return this.servletContext.getAttribute(key);
    }

    /*
     * (non-Javadoc)
     * @see com.bravatia.ralvotec.base.ecp.core.WebAppContext#getInitParameter(java.lang.String)
     */
    @Override
    public String getInitParameter(final String key) {
        return this.servletContext.getInitParameter(key);
    }

    /*
     * (non-Javadoc)
     * @see com.bravatia.ralvotec.base.ecp.core.WebAppContext#getResourceAsStream(java.lang.String)
     */
    @Override
    public InputStream getResourceAsStream(final String key) {
        return this.servletContext.getResourceAsStream(key);
    }

    /*
     * (non-Javadoc)
     * @see com.bravatia.ralvotec.base.ecp.core.WebAppContext#getServletContext()
     */
    @Override
    public ServletContext getServletContext() {
        return servletContext;
    }

    /*
     * (non-Javadoc)
     * @see com.bravatia.ralvotec.base.ecp.core.WebAppContext#removeAttribute(java.lang.String)
     */
    @Override
    public void removeAttribute(final String key) {
        this.servletContext.removeAttribute(key);
    }

    /*
     * (non-Javadoc)
     * @see com.bravatia.ralvotec.base.ecp.core.WebAppContext#setAttribute(java.lang.String,
     * java.lang.Object)
     */
    @Override
    public void setAttribute(final String key, final Object obj) {
        this.servletContext.setAttribute(key, obj);
    }

    /**
     * Replacing the wrapped context redirects every later call, including getApplicationContext,
     * to the new servlet context.
     */
    public void setServletContext(final ServletContext servletContext) {
        this.servletContext = servletContext;
    }

}
